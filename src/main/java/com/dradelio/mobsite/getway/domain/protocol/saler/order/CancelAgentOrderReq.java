/*
 * Cancels one purchase order by id and records a free-text reason. Both values are nullable and
 * unchecked here.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class CancelAgentOrderReq extends BaseReq {

	/**
	 * 采购单号
	 */
	private Long orderId;

	/**
	 * 取消原因
	 */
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

	/**
	 * The reason is stored verbatim, so an empty string is kept as empty.
	 */
	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

}
