/*
 * List response extending BaseListResp that carries SellerGoods entries; the setter and getter
 * pass the same list reference through unchanged, and it is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerGoods;

import java.util.List;

public class GetProductsResp extends BaseListResp{
     
	private List<SellerGoods> sellerProducts;

	public List<SellerGoods> getSellerProducts() {
		return sellerProducts;
	}

	public void setSellerProducts(List<SellerGoods> sellerProducts) {
		this.sellerProducts = sellerProducts;
	}
   
	
}
