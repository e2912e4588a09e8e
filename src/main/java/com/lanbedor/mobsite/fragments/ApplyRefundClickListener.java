/*
 * Starts ApplyRefundActivity from the order detail page. The fragment's current orderId is passed,
 * not an id taken from the order. The order supplies its total amount and its state as text, and
 * the order type is always 40.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ApplyRefundActivity;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 申请退款
 * @className: ApplyRefundClickListener
 */
final class ApplyRefundClickListener implements View.OnClickListener {
	final HelpPurchaseOrderDetailFragment fragment;
	final BaseAgentOrder order;

	ApplyRefundClickListener(HelpPurchaseOrderDetailFragment purchaseOrderDetailFragment, BaseAgentOrder baseAgentOrder) {
		fragment = purchaseOrderDetailFragment;
		order = baseAgentOrder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.activity, ApplyRefundActivity.class);
		intent.putExtra("orderId", fragment.orderId);
		intent.putExtra("amount", order.getTotalAmount());
		// getOrderState() must not be null here, or toString() throws inside the click and no
		// screen opens.
		intent.putExtra("orderState", order.getOrderState().toString());
		intent.putExtra("ek_ordertype", 40);
		fragment.startActivity(intent);
	}
}
