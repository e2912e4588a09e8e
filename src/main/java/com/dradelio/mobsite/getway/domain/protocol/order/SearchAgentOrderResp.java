/*
 * Response of the list base class that carries one page of agent orders in a single list field.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;

import java.util.List;

public class SearchAgentOrderResp extends BaseListResp {

	private List<AgentOrder> orders;
	

	public List<AgentOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<AgentOrder> orders) {
		this.orders = orders;
	}

	@Override
	public String toString() {
		// Prints only the list size, and 0 when the list is null, so logging a response never
		// walks or dumps the orders.
		return "SearchOrderResp [orders.size=" + (orders == null ? 0 : orders.size()) + "]";
	}
}
