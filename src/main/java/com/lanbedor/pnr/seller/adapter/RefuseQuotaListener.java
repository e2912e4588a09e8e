/*
 * Debounced handler that passes an OrderBean holding only the order id to the fragment's
 * showRejectQuoteDialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class RefuseQuotaListener implements View.OnClickListener {
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	RefuseQuotaListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			// OrderAdapter binds this to the left button of state 5 rows for roles other than 1.
			OrderBean orderBean = new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			adapter.actionFragment.showRejectQuoteDialog(orderBean);
		} 
	}
}
