/*
 * Opens the refund screen for the order shown in the detail activity, then finishes that activity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class OrderDetailRefundListener implements View.OnClickListener {

	final OrderDetailActivity activity;
	
	OrderDetailRefundListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ApplyRefundActivity.class);
		intent.putExtra("orderId", activity.orderId);
		// The amount passed is the smaller of the real paid and total amounts; for example, 80
		// paid on a 100 order passes 80.
		intent.putExtra("amount", Math.min(activity.orderDetail.getRealPayAmount(), activity.orderDetail.getTotalAmount()));
		intent.putExtra("orderState", activity.orderDetail.getOrderState().toString());
		
		activity.startActivity(intent);
		activity.finish();
	}

}
