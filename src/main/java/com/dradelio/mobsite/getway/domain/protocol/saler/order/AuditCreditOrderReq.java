/*
 * Seller's approve or reject decision on a credit-purchase order, identified by order id.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商家审核赊购单
 * 
 * 
 */
public class AuditCreditOrderReq extends BaseReq {
	/**
	 * 订单id
	 */
	private Long orderId;

	/**
	 * 是否审核通过
	 */
	private boolean isPass;

	public Long getOrderId() {
		return orderId;
	}

	/**
	 * The field is a primitive, so an unset decision reads false, which means not approved.
	 */
	public boolean isPass() {
		return isPass;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}
}
