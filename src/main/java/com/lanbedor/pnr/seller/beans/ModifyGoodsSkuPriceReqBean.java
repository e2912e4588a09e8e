/*
 * Request carrying new per-sku prices for the product identified by pid; each SkuInfoInput pairs a
 * sku string with a long price, and the list is stored as given.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

/**
 * 商品修改价格 Request Bean类
 *
 */
public class ModifyGoodsSkuPriceReqBean  extends BaseRequest{
	
	private long pid;
	
	private List<SkuInfoInput> skuInfos;

	public long getPid() {
		return pid;
	}

	public List<SkuInfoInput> getSkuInfos() {
		return skuInfos;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setSkuInfos(List<SkuInfoInput> skuInfos) {
		this.skuInfos = skuInfos;
	}
	
	
	public static class SkuInfoInput{
		
		/**
		 * Stored as a long, so no fractional value can be held here; a list with a repeated sku is
		 * kept as is.
		 */
		private long price;
		private String sku;
		public long getPrice() {
			return price;
		}
		public String getSku() {
			return sku;
		}
		public void setPrice(long price) {
			this.price = price;
		}
		public void setSku(String sku) {
			this.sku = sku;
		}
		
		

	}

}
