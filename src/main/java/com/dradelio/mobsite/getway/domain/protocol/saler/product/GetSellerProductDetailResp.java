/*
 * Response payload with two independent lists, quotations and SKU records; nothing here links an
 * entry in one list to an entry in the other, and both stay null until their setters run.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerQuotation;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerSku;

import java.util.List;

public class GetSellerProductDetailResp extends BaseResp{
    
	private List<SellerQuotation>  quotationList;
	
	/**
	 * Uses the same SellerSku model that UpdateSkuPriceReq sends in skuInfos.
	 */
	private List<SellerSku> skuInfoList;
 
	public List<SellerQuotation> getQuotationList() {
		return quotationList;
	}

	public List<SellerSku> getSkuInfoList() {
		return skuInfoList;
	}

	public void setQuotationList(List<SellerQuotation> quotationList) {
		this.quotationList = quotationList;
	}

	public void setSkuInfoList(List<SellerSku> skuInfoList) {
		this.skuInfoList = skuInfoList;
	}
	
	
}
