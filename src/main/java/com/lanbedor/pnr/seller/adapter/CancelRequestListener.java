/*
 * Debounced click handler that passes a new OrderBean holding only the order id to the fragment's
 * openApplyRefundReason, as CancelApplyListener does.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class CancelRequestListener implements View.OnClickListener {

	final BaseAgentOrder order;
	final OrderAdapter adapter;

	CancelRequestListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}


	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			// OrderAdapter binds this to the left button of state 10 rows for role 1.
			OrderBean orderBean = new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			adapter.actionFragment.openApplyRefundReason(orderBean);
		} 
	}
}
