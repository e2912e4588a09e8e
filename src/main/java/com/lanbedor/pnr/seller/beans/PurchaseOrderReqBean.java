/*
 * Carries an action on one or more agent orders: it can hold order items, the acting user's role,
 * one orderId or a list of ids, a refuse reason, a pay token, a refund id, an agent amount and
 * postage. Every field is a nullable reference, so any that is not set is simply null.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class PurchaseOrderReqBean extends BaseRequest{
	
	/**
	 * The fully qualified type pins this list to the protocol AgentOrderProduct, whatever
	 * same-named class this package holds.
	 */
	private List<com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct> agentOrderItems;
	
	private Integer opUserRole; 
	
	
	private  Long orderId; 
	
	private String refuseReason;
	
	private String  payToken;
	
	private Long refundId;

	/**
	 * orderIdList sits beside the single orderId; the class does not merge them or check that
	 * orderId appears in the list.
	 */
	private List<Long> orderIdList;

	/**
	 * 佣金
	 */
	private Long agentAmount;

	/**
	 * 邮费
	 */
	private Long postage;

	public List<com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct> getAgentOrderItems() {
		return agentOrderItems;
	}
	
	public Long getAgentAmount() {
		return agentAmount;
	}

	public Integer getOpUserRole() {
		return opUserRole;
	}

	public Long getOrderId() {
		return orderId;
	}

	public List<Long> getOrderIdList() {
		return orderIdList;
	}

	public String getPayToken() {
		return payToken;
	}

	public Long getPostage() {
		return postage;
	}

	public Long getRefundId() {
		return refundId;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setAgentAmount(Long agentAmount) {
		this.agentAmount = agentAmount;
	}

	public void setAgentOrderItems(List<com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct> agentOrderItems) {
		this.agentOrderItems = agentOrderItems;
	}

	public void setOpUserRole(Integer opUserRole) {
		this.opUserRole = opUserRole;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderIdList(List<Long> orderIdList) {
		this.orderIdList = orderIdList;
	}

	public void setPayToken(String payToken) {
		this.payToken = payToken;
	}

	public void setPostage(Long postage) {
		this.postage = postage;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}




}
