/*
 * Confirms that goods were received for an order. A payToken string travels alongside the order
 * id.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class ConfirmReceiveGoodsReq extends BaseReq {
	
    /**
     * 订单号
     */
    private Long orderId;

    /**
     * 授权密钥
     */
    private String payToken;

	public Long getOrderId() {
		return orderId;
	}

	public String getPayToken() {
		return payToken;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * The token is stored as given, and nothing here validates it.
	 */
	public void setPayToken(String payToken) {
		this.payToken = payToken;
	}
	
}
