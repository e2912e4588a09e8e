package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class DeliverConfirmListener implements View.OnClickListener {
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	DeliverConfirmListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			// Only the order id is copied into the bean passed to showSendWeightDialog.
			OrderBean orderBean = new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			adapter.actionFragment.showSendWeightDialog(orderBean);
		} 
	}
}
