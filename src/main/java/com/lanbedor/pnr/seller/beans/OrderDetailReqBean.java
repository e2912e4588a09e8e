/*
 * Adds an order id and a refund id to BaseRequest; both are primitive longs, so an id that is
 * never set goes out as 0, not null.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class OrderDetailReqBean extends BaseRequest{
	private long orderId;
	private long refundId;

	public long getOrderId() {
		return orderId;
	}

	public long getRefundId() {
		return refundId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setRefundId(long refundId) {
		this.refundId = refundId;
	}

}
