/*
 * Only dismisses the recorder's current dialog; unlike the cancel and close listeners, it leaves
 * RecorderActivity running.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class RecorderDismissClickListener implements View.OnClickListener{
	
	final RecorderActivity activity;

	RecorderDismissClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismissDialog();
	}
	
}
