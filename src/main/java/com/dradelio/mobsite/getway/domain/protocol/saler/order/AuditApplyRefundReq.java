/*
 * Seller's ruling on an after-sale refund application. It carries the after-sale order id, an
 * approve flag, an audit message and a token string, and it checks none of them.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商家审核售后申请
 * 
 * 
 */
public class AuditApplyRefundReq extends BaseReq {
	/**
	 * 售后订单id
	 */
	private Long reOrderId;
	
	/**
	 * 是否同意申请售后
	 */
	private boolean pass;
	
	/**
	 * 审核消息
	 */
	private String auditMsg;
	
	/**
	 * 空密钥
	 */
	private String auditToken;
	

	public String getAuditMsg() {
		return auditMsg;
	}

	public String getAuditToken() {
		return auditToken;
	}

	public Long getReOrderId() {
		return reOrderId;
	}

	/**
	 * pass is a primitive boolean, so a request that never sets it reads false, which means the
	 * application is not approved.
	 */
	public boolean isPass() {
		return pass;
	}

	public void setAuditMsg(String auditMsg) {
		this.auditMsg = auditMsg;
	}

	/**
	 * The token is stored exactly as given.
	 */
	public void setAuditToken(String auditToken) {
		this.auditToken = auditToken;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

	public void setReOrderId(Long reOrderId) {
		this.reOrderId = reOrderId;
	}
}
