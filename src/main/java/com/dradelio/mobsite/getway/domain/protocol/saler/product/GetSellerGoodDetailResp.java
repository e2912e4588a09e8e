/*
 * Response payload carrying a list of SellerGoodDetail entries in sellerGoods; the list reference
 * is stored and returned as given, and is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerGoodDetail;

import java.util.List;

public class GetSellerGoodDetailResp extends BaseResp {
	
	private List<SellerGoodDetail>   sellerGoods;

	public List<SellerGoodDetail> getSellerGoods() {
		return sellerGoods;
	}

	public void setSellerGoods(List<SellerGoodDetail> sellerGoods) {
		this.sellerGoods = sellerGoods;
	}
	
	
}
