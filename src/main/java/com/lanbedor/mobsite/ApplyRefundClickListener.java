/*
 * Click handler on the order detail page that opens the refund reason screen with reasonType 2 and
 * expects a result back under request code 1006.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

/**
 * 申请退款/退货事件
 *
 */
final class ApplyRefundClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	ApplyRefundClickListener(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ApplyRefundReasonActivity.class);
		intent.putExtra("reasonType", 2);
		activity.startActivityForResult(intent, 1006);
	}

}
