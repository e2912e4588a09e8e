/*
 * Deletes several purchase orders in one call from a list of ids, together with the operator's
 * role code.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class DeleteAgentOrderReq extends BaseReq {

	/**
	 * 批量订单号
	 */
	private List<Long> orderIdList;
	
	/**
	 * 操作人对象
	 */
	private Integer opUserRole;


	public Integer getOpUserRole() {
		return opUserRole;
	}

	public List<Long> getOrderIdList() {
		return orderIdList;
	}

	public void setOpUserRole(Integer opUserRole) {
		this.opUserRole = opUserRole;
	}

	/**
	 * The list is stored as given, so duplicate ids or an empty list reach the handler unchanged.
	 */
	public void setOrderIdList(List<Long> orderIdList) {
		this.orderIdList = orderIdList;
	}
}
