/*
 * Long-press handler on the order number that copies the id, labeled 订单号, through the adapter's
 * callback.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

/** 长按复制订单号 */
final class OrderLongClickListener implements View.OnLongClickListener {
	final OrderListAdapter adapter;
	final OrderBean order;
	
	OrderLongClickListener(OrderListAdapter adapter, OrderBean bean) {
		this.adapter = adapter;
		this.order = bean;
	}
		
	@Override
	public boolean onLongClick(View v) {
		boolean shown = false;
		// Returns true, consuming the press, only when a callback exists; otherwise false leaves
		// the press unhandled.
		if (this.adapter.callback != null) {
			this.adapter.callback.copyToClipboard("订单号", this.order.getOrderId() + "");
			shown = true;
		}
		
		return shown;
	}
}
