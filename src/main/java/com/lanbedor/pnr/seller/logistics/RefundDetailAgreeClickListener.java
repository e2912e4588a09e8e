/*
 * Handles the agree button on a refund detail screen. It builds an order bean from the refund's
 * id, its agent order's trade number and the refund amount, then passes the bean and the
 * whole-number amount to one of two refund flows on the fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

final class RefundDetailAgreeClickListener implements View.OnClickListener {
	private final RefundDetailFragment payer;
	private final SellerRefundOrder order;

	RefundDetailAgreeClickListener(RefundDetailFragment payer, SellerRefundOrder order) {
		this.payer = payer;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// A new bean is built on each click, so repeated clicks share no bean state.
		OrderBean orderBean = new OrderBean();
		orderBean.setReOrderId(order.getRefundId());
		BaseAgentOrder agentOrder = order.getAgentOrder();
		orderBean.setPayNo(agentOrder.getTradeNo());
		orderBean.setRealPayAmount(order.getRefundAmount());
		// Pay type 10 goes through checkPayPasswordThenRefund and every other type
		// through showRefundWithAmountDialog. longValue drops any fractional part of the amount.
		if (agentOrder.getPayType().intValue() == 10) {
			payer.checkPayPasswordThenRefund(orderBean, order.getRefundAmount().longValue());
		} else {
			payer.showRefundWithAmountDialog(orderBean, order.getRefundAmount().longValue());
		}
	}
}
