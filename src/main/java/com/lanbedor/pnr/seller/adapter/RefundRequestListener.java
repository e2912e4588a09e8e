/*
 * Like RefundListener, stores an OrderBean holding only the order id in the fragment's
 * currentOrder, then starts ApplyRefundActivity for a result with request code 11, passing the
 * order id, the amount and order type 40.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ApplyRefundActivity;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class RefundRequestListener implements View.OnClickListener {
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	RefundRequestListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			Intent intent = new Intent(adapter.context,
					ApplyRefundActivity.class);
			intent.putExtra("orderId", order.getOrderId());
			// The amount goes in as the object getTotalAmount returns, not as a primitive long, so
			// the receiver must read "amount" with that type.
			intent.putExtra("amount", order.getTotalAmount());
			intent.putExtra("ek_ordertype", 40);
			
			OrderBean orderBean = new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			adapter.actionFragment.currentOrder=orderBean;
			((Activity) adapter.context).startActivityForResult(intent, 11);
		} 
	}
}
