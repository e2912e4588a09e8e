/*
 * Reply carrying the payer and the order total as strings, kept in private fields behind getters
 * and setters, on top of the ApiResponse fields.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class PayModel extends ApiResponse {
	// 付款方
	private String payer;
	// 订单总价
	private String totalPrice;

	public String getPayer() {
		return payer;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

}
