package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class DeleteOrderListener implements View.OnClickListener {

	final BaseAgentOrder order;
	final OrderAdapter adapter;
	DeleteOrderListener(OrderAdapter adapter,BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			// Passes the adapter's current role and false to the delete dialog.
			adapter.actionFragment.showDeleteOrderDialog(order.getOrderId(),adapter.userRole,false);
		} 
	}
}
