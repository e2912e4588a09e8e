/*
 * One page of BaseAgentOrder entries, extending BaseListResp. orders stays null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

public class GetAgentOrderListResp extends BaseListResp {
	/**
	 * The list is stored and returned by reference.
	 */
	private List<BaseAgentOrder> orders;

	public List<BaseAgentOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<BaseAgentOrder> orders) {
		this.orders = orders;
	}
}
