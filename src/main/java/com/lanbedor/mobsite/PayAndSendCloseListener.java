/*
 * Click listener that only dismisses the dialog held in the activity's detailDialog field.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * Closes the delivery/payment description dialog.
 */
final class PayAndSendCloseListener implements View.OnClickListener {
	final PayAndSendWayActivity activity;

	PayAndSendCloseListener(PayAndSendWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.detailDialog.dismiss();
	}
}
