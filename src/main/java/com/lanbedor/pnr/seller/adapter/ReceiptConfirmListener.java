/*
 * Debounced handler that builds an OrderBean with the order id, the trade number as the pay number
 * and the total amount as the real paid amount, then asks the fragment to show its confirm-receive
 * dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class ReceiptConfirmListener implements View.OnClickListener {

	final BaseAgentOrder order;
	final OrderAdapter adapter;
	ReceiptConfirmListener(OrderAdapter adapter,BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			OrderBean orderBean=new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			orderBean.setPayNo(order.getTradeNo());
			orderBean.setRealPayAmount(order.getTotalAmount());
			// The flag is true only when the pay type is 10.
			adapter.actionFragment.showConfirmReceiveDialog(orderBean, 10 == order.getPayType().intValue());
		} 
	}
}
