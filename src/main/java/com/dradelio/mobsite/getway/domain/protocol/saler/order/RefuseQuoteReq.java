/*
 * Request to refuse a quote for one order: it pairs the orderId with a free-text refuseReason, and
 * both fields are null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class RefuseQuoteReq extends BaseReq{

	private Long orderId;

	private String refuseReason;

	public Long getOrderId() {
		return orderId;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
	
	
}
