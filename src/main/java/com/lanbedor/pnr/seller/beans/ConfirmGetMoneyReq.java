package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * Confirms the seller has received the order's money.
 */
public class ConfirmGetMoneyReq extends BaseRequest {

	private Long orderId;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
