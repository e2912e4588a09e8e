/*
 * Request carrying an order id, a mobile number, the order's total price and a trade code for the
 * send-trade-code call. It is a plain bean on the shared request base class, with no checks or
 * defaults.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class SendTradeCodeReq extends BaseReq {

	private String mobile;
	private Long orderId;
	private Long totalPrice;
	/**
	 * Stored exactly as the caller supplies it; nothing in this class generates or checks it.
	 */
	private String tradeCode;

	public String getMobile() {
		return mobile;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Long getTotalPrice() {
		return totalPrice;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}

}
