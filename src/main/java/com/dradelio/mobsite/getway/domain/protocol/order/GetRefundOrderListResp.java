/*
 * List response extending BaseListResp that carries refund orders as a list of RefundOrder
 * entries, null until the setter is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

public class GetRefundOrderListResp extends BaseListResp {

	private List<RefundOrder> refundOrder;

	public List<RefundOrder> getRefundOrder() {
		return refundOrder;
	}

	public void setRefundOrder(List<RefundOrder> refundOrder) {
		this.refundOrder = refundOrder;
	}
	
}
