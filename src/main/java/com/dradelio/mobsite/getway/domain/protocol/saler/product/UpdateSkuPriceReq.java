/*
 * Request payload for one product id plus SellerSku entries, the same model
 * GetSellerProductDetailResp returns in skuInfoList; values pass through the accessors unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerSku;

import java.util.List;

public class UpdateSkuPriceReq extends BaseReq{

	private Long pid;
	
	private List<SellerSku> skuInfos;

	public Long getPid() {
		return pid;
	}

	public List<SellerSku> getSkuInfos() {
		return skuInfos;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public void setSkuInfos(List<SellerSku> skuInfos) {
		this.skuInfos = skuInfos;
	}
	
	
}
