/*
 * Request that sets stock counts for one product: pid identifies the product and stockList carries
 * one StockParam per sku with its num. Values are stored unchecked.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class ModifyGoodsNumReqBean extends BaseRequest{
	
	
	private long pid;
	
	private List<StockParam> stockList;

	public long getPid() {
		return pid;
	}

	public List<StockParam> getStockList() {
		return stockList;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setStockList(List<StockParam> stockList) {
		this.stockList = stockList;
	}
	
	
	public static class StockParam{
		
		/**
		 * num is an int with no range check here, so zero or negative counts pass through
		 * unchanged.
		 */
		private int num;
		private String sku;
		public int getNum() {
			return num;
		}
		public String getSku() {
			return sku;
		}
		public void setNum(int num) {
			this.num = num;
		}
		public void setSku(String sku) {
			this.sku = sku;
		}
		
		

	}

	
	

}
