/*
 * After the debounce check, copies the trade number (as the pay number), the order id and the
 * total amount into a new OrderBean and passes it to the fragment's payOrder.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class PayListener implements View.OnClickListener {
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	PayListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			OrderBean orderBean = new OrderBean();
			orderBean.setPayNo(order.getTradeNo());
			orderBean.setOrderId(order.getOrderId());
			orderBean.setTotalAmount(order.getTotalAmount());
			adapter.actionFragment.payOrder(orderBean);
		} 
	}
}
