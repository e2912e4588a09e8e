/*
 * Requests the detail of one purchase order by id, together with the operator's role code.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetAgentOrderDetailReq extends BaseReq{
    /**
     * 订单号
    */
    private Long orderId;
    
    /**
     * 操作人角色  可选值有 1-买方 2-买方主账号 3-卖方 4-卖方主账号
     */
    private Integer opUserRole;

	public Integer getOpUserRole() {
		return opUserRole;
	}

	public Long getOrderId() {
		return orderId;
	}

	/**
	 * The field is an Integer, so an omitted role stays null rather than taking one of the codes 1
	 * to 4.
	 */
	public void setOpUserRole(Integer opUserRole) {
		this.opUserRole = opUserRole;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
    
}
