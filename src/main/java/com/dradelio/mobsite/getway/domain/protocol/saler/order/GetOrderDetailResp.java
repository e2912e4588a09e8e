/*
 * Carries one SellerOrder as the detail reply for the seller's order view. It is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerOrder;

public class GetOrderDetailResp extends BaseResp {
	/**
	 * 详情
	 */
	private SellerOrder orderDetail;

	public SellerOrder getOrderDetail() {
		return orderDetail;
	}

	public void setOrderDetail(SellerOrder orderDetail) {
		this.orderDetail = orderDetail;
	}
}
