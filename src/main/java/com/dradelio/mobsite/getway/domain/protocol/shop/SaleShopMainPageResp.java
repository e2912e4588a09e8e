/*
 * Response body for a sales shop's main page that wraps one ShopSaleDetail next to the BaseResp
 * fields; the accessors store and return the reference unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopSaleDetail;

public class SaleShopMainPageResp extends BaseResp {
	private ShopSaleDetail shopDetail;

	public ShopSaleDetail getShopDetail() {
		return shopDetail;
	}

	public void setShopDetail(ShopSaleDetail shopDetail) {
		this.shopDetail = shopDetail;
	}

}
