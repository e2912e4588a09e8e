/*
 * Request to approve a refund application, carrying the application id and the amount actually
 * refunded.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class AgreeRefundReq extends BaseReq{

	private Long id;//退款申请id
	
	/**
	 * Amount is in whole fen, so 12.50 yuan is sent as 1250.
	 */
	private Integer refundFee;//实际退款金额,单位分

	public Long getId() {
		return id;
	}

	public Integer getRefundFee() {
		return refundFee;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRefundFee(Integer refundFee) {
		this.refundFee = refundFee;
	}

	
	
}
