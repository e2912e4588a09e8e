/*
 * Carries one order's OrderDetailBean and a RefundDetailBean beside the BaseResponse fields; both
 * start null and are only stored and returned by reference.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class OrderDetailRespBean extends BaseResponse {

	/**
	 * 订单详细信息
	 */
	private OrderDetailBean orderDetail;

	private RefundDetailBean sellerRefundOrder;




	public OrderDetailBean getOrderDetail() {
		return orderDetail;
	}

	public RefundDetailBean getSellerRefundOrder() {
		return sellerRefundOrder;
	}

	public void setOrderDetail(OrderDetailBean orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void setSellerRefundOrder(RefundDetailBean sellerRefundOrder) {
		this.sellerRefundOrder = sellerRefundOrder;
	}

}
