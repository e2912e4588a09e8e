/*
 * Turns the agent order into an OrderBean on click and passes it to the fragment's confirm-receive
 * dialog. Pay type 10 is treated as online payment: the trade number is copied into the bean and
 * the dialog gets true. Every other pay type gets false and no pay number.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 将订单交给页面处理，在线支付时附带交易号
 * @classname: ConfirmReceiveClickListener
 */
final class ConfirmReceiveClickListener implements View.OnClickListener {
	final HelpPurchaseOrderDetailFragment fragment;
	final BaseAgentOrder order;

	ConfirmReceiveClickListener(HelpPurchaseOrderDetailFragment purchaseOrderDetailFragment, BaseAgentOrder baseAgentOrder) {
		fragment = purchaseOrderDetailFragment;
		order = baseAgentOrder;
	}

	/**
	 * Every order is passed to fragment.showConfirmReceiveDialog with its id and total as the real pay amount.
	 */
	@Override
	public final void onClick(View view) {
		OrderBean orderBean = new OrderBean();
		orderBean.setOrderId(order.getOrderId());
		orderBean.setRealPayAmount(order.getTotalAmount());
		// getPayType() must not be null, since intValue() is called on it.
		if (order.getPayType().intValue() == 10) {
			orderBean.setPayNo(order.getTradeNo());
			fragment.showConfirmReceiveDialog(orderBean, true);
		} else {
			fragment.showConfirmReceiveDialog(orderBean, false);
		}
	}
}
