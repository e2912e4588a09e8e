/*
 * Reply for viewing a refund, carrying the logistics order and its refund details. It has the same
 * two fields as AgreeRefundResp, but the two classes share no type beyond BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsRefundDetail;

public class GetRefundResp extends BaseResp{

	private LogisticsOrder order;
	private LogisticsRefundDetail orderRefund;
	
	public LogisticsOrder getOrder() {
		return order;
	}
	public LogisticsRefundDetail getOrderRefund() {
		return orderRefund;
	}
	public void setOrder(LogisticsOrder order) {
		this.order = order;
	}
	public void setOrderRefund(LogisticsRefundDetail orderRefund) {
		this.orderRefund = orderRefund;
	}
	
	
}
