/*
 * One page of OutOrder records, extending BaseListResp. orders stays null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.OutOrder;

import java.util.List;

public class GetOutOrderListResp extends BaseListResp {

	/**
	 * The list is stored and returned by reference.
	 */
	private List<OutOrder> orders;

	public List<OutOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<OutOrder> orders) {
		this.orders = orders;
	}
}
