/*
 * Closes the recorder screen: dismisses the activity's current dialog first, then finishes
 * RecorderActivity without setting a result.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class RecorderCancelClickListener implements View.OnClickListener{
	
	final RecorderActivity activity;
	
	RecorderCancelClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismissDialog();
		activity.finish();
	}
	
}
