/*
 * Seller's audit of a purchase order. It carries the order id, the postage, the item list, a total
 * amount and the operator role. The total is supplied by the sender and is not derived here from
 * the items or the postage.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 商家审核采购单
 * 
 *
 */
public class AuditQuoteReq extends BaseReq {

	/**
	 * 采购单号
	 */
	private Long orderId;
	
	/**
	 * 物流信息
	 */
	private Long postage;
	
	/**
	 * 商品信息
	 */
	private List<AgentOrderProduct> agentOrderItems;
	
	/**
	 * 合计金额
	 */
	private Long agentAmount;
	
	/**
	 * 操作人对象
	 */
	private Integer opUserRole;

	/**
	 * Amounts are Long values, and this class does not fix their unit.
	 */
	public Long getAgentAmount() {
		return agentAmount;
	}

	public List<AgentOrderProduct> getAgentOrderItems() {
		return agentOrderItems;
	}

	/**
	 * An Integer role code. Other requests in this package document the same field as 1 buyer, 2
	 * buyer main account, 3 seller and 4 seller main account.
	 */
	public Integer getOpUserRole() {
		return opUserRole;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Long getPostage() {
		return postage;
	}

	public void setAgentAmount(Long agentAmount) {
		this.agentAmount = agentAmount;
	}

	/**
	 * The item list reference is stored as given, without a copy.
	 */
	public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
		this.agentOrderItems = agentOrderItems;
	}

	public void setOpUserRole(Integer opUserRole) {
		this.opUserRole = opUserRole;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPostage(Long postage) {
		this.postage = postage;
	}
	
	
}
