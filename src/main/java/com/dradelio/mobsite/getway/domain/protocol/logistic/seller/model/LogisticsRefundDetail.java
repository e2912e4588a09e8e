/*
 * Refund record linked to an order through orderId, holding the sub-status, reason, an activeFee
 * and the refund amount, plus the sub-status codes. Every member stores or returns a field with no
 * checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class LogisticsRefundDetail implements Serializable {

	private Long id;

	/**
	 * These codes are Integer while subStatus is a Byte, so subStatus.equals(SUBSTATUS_REFUNDING)
	 * is false even when both hold 41; comparing intValue() results matches the numbers.
	 */
	public static final Integer SUBSTATUS_REFUNDING = 41;

	public static final Integer SUBSTATUS_AGREEREFUND = 42;

	public static final Integer SUBSTATUS_UNSENDCAR = 61;

	// 退款成功
	public static final Integer SUBSTATUS_REFUNDSTATE = 63;

	private Long orderId;

	private Byte subStatus;

	private String refundReason;

	private Integer activeFee;

	// 退款金额
	private Integer refundFee;

	public Integer getActiveFee() {
		return activeFee;
	}

	public Long getId() {
		return id;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Integer getRefundFee() {
		return refundFee;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public Byte getSubStatus() {
		return subStatus;
	}

	public void setActiveFee(Integer activeFee) {
		this.activeFee = activeFee;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setRefundFee(Integer refundFee) {
		this.refundFee = refundFee;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public void setSubStatus(Byte subStatus) {
		this.subStatus = subStatus;
	}
}
