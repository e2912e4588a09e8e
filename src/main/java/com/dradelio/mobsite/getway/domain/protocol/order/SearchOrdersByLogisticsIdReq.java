/*
 * Order search keyed by one logistics order id, and optionally narrowed to a list of order types.
 * It inherits every filter of SearchOrderReq, including the preset logistics flag.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import java.util.List;

public class SearchOrdersByLogisticsIdReq extends SearchOrderReq {

	private Long logisticOrderId;
	/**
	 * A list, so one search can cover several order types at once.
	 */
	private List<Integer> orderTypes;

	public Long getLogisticOrderId() {
		return logisticOrderId;
	}

	public List<Integer> getOrderTypes() {
		return orderTypes;
	}

	public void setLogisticOrderId(Long logisticOrderId) {
		this.logisticOrderId = logisticOrderId;
	}

	public void setOrderTypes(List<Integer> orderTypes) {
		this.orderTypes = orderTypes;
	}
	
	
}
