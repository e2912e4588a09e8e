/*
 * Holds one agent order and its seller refund order, both typed from the gateway domain package
 * and stored and returned by reference.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

public class PurchaseOrderDetailRespBean extends BaseResponse {

	/**
	 * Public boxed Integer constants that this class never reads; compare them with equals, since
	 * == on Integer compares references.
	 */
	public static final Integer SOURCE_TYPE_NO_ORDER = 20;
	public static final Integer FLAG_WITH_LOGSTIC = 1;
	public static final Integer FLAG_NOWITH_LOGSTIC = 2;
	
	private BaseAgentOrder orderDetail;
	
	private SellerRefundOrder sellerRefundOrder;

	public BaseAgentOrder getOrderDetail() {
		return orderDetail;
	}

	public SellerRefundOrder getSellerRefundOrder() {
		return sellerRefundOrder;
	}

	public void setOrderDetail(BaseAgentOrder orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void setSellerRefundOrder(SellerRefundOrder sellerRefundOrder) {
		this.sellerRefundOrder = sellerRefundOrder;
	}
}
