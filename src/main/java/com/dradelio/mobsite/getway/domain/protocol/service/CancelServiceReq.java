/*
 * Request to cancel a service order, naming it by applyId and serviceCode and giving a free-text
 * reason on top of BaseReq; each accessor only reads or writes its field.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class CancelServiceReq extends BaseReq {
	
	private Long applyId;// 业务单id
	private String serviceCode; // 业务码
	private String reason; // 取消原因

	public Long getApplyId() {
		return applyId;
	}

	public String getReason() {
		return reason;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

}
