/*
 * Paged query for purchase orders that extends BaseListReq. It adds a status filter, a
 * logistics-link filter and the operator role.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;

public class GetAgentOrderListReq extends BaseListReq {
    /**
     * 订单状态
     */
    private List<Integer> orderStatus;
    
    /**
     * 是否物流关联单 0-所有订单  1-非物流单 2-物流单
     */
    private Integer isLogisticsRealtive;
    
    /**
     * 操作人角色  可选值有 1-买方 2-买方主账号 3-卖方 4-卖方主账号
     */
    private Integer opUserRole;

	public Integer getIsLogisticsRealtive() {
		return isLogisticsRealtive;
	}

	public Integer getOpUserRole() {
		return opUserRole;
	}

	public List<Integer> getOrderStatus() {
		return orderStatus;
	}

	/**
	 * This is an Integer, so null is distinct from 0, which stands for all orders.
	 */
	public void setIsLogisticsRealtive(Integer isLogisticsRealtive) {
		this.isLogisticsRealtive = isLogisticsRealtive;
	}

	public void setOpUserRole(Integer opUserRole) {
		this.opUserRole = opUserRole;
	}

	/**
	 * Passing a list lets a single query match several status codes at once.
	 */
	public void setOrderStatus(List<Integer> orderStatus) {
		this.orderStatus = orderStatus;
	}
}
