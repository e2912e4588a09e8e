/*
 * Request bean that carries a shop id and an open-or-close flag for the credit function, on top of
 * BaseRequest's fields.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class CreditFunctionReqBean extends BaseRequest {
	private Integer openOrClose;
	private Long shopId;// 店铺编号

	public Integer getOpenOrClose() {
		return openOrClose;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setOpenOrClose(Integer openOrClose) {
		this.openOrClose = openOrClose;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
}
