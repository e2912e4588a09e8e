/*
 * Batch operation request: it inherits guardId from GuardOperateCommonReq and adds the operator's
 * name and a list of order ids.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import java.util.List;

public class OperateOutOrderCommonReq extends GuardOperateCommonReq{
	private String opUserName;
	
	/**
	 * The setter stores the given list reference without copying it.
	 */
	private List<Long> orderIds;

	public String getOpUserName() {
		return opUserName;
	}

	public List<Long> getOrderIds() {
		return orderIds;
	}

	public void setOpUserName(String opUserName) {
		this.opUserName = opUserName;
	}

	public void setOrderIds(List<Long> orderIds) {
		this.orderIds = orderIds;
	}
}
