/*
 * Opens RefundActivity for a state 80 order after the shared tap check, passing the id under
 * order_id and starting it through the callback with request code 11, so its result comes back
 * tagged with that code.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.RefundActivity;
import com.lanbedor.pnr.seller.beans.OrderBean;

final class RefundClickListener implements View.OnClickListener {
	
	final OrderListAdapter adapter;
	final OrderBean order;
	
	RefundClickListener(OrderListAdapter adapter, OrderBean bean) {
		this.adapter = adapter;
		this.order = bean;
	}
	
	@Override
	public void onClick(View v) {
		// 防止双击
		if (OrderListAdapter.checkClickInterval(adapter)) {
			Intent intent = new Intent(adapter.context, RefundActivity.class);
			intent.putExtra("order_id", order.getOrderId());
			adapter.callback.startActivityForResult(intent, 11);
		}
	}
}
