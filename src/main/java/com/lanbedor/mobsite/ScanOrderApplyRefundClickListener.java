/*
 * Opens ApplyRefundActivity for the order shown in ScanOrderDetailActivity, passing its id, a
 * refund amount and the order state as a string. It then finishes the detail screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class ScanOrderApplyRefundClickListener implements View.OnClickListener {

    final ScanOrderDetailActivity activity;
    
    ScanOrderApplyRefundClickListener(ScanOrderDetailActivity scanOrderDetailActivity) {
        this.activity = scanOrderDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, ApplyRefundActivity.class);
        intent.putExtra("orderId", activity.orderId);
		// The amount is capped at the order total; a real pay of 1200 with a total of 1000 passes
		// 1000.
		long realPayAmount = Math.min(activity.order.getRealPayAmount(), activity.order.getTotalAmount());
        intent.putExtra("amount", realPayAmount);
		intent.putExtra("orderState", activity.order.getOrderState().toString());
        this.activity.startActivity(intent);
        this.activity.finish();
    }

}
