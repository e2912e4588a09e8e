/*
 * List request for logistics orders, adding one status value to the inputs of BaseListReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetLogisticsOrdersReq extends BaseListReq{

	/**
	 * Byte wrapper, so it may be null; the status codes are not defined here.
	 */
	private Byte orderStatus;

	public Byte getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Byte orderStatus) {
		this.orderStatus = orderStatus;
	}
	

	
}
