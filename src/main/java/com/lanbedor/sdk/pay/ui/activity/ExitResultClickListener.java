/*
 * Dialog button listener that closes the payment activity with result code 1000 for its caller,
 * whichever button was pressed.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.content.DialogInterface;

final class ExitResultClickListener implements DialogInterface.OnClickListener {

	final DiliPayActivity activity;
	
	ExitResultClickListener(DiliPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// setResult must run before finish so that the code is delivered when the activity closes.
		activity.setResult(1000);
		activity.finish();
	}
}
