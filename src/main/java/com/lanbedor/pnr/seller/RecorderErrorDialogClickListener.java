/*
 * Closes the recorder after an error: it reaches RecorderActivity through the owning
 * RecorderErrorCallback, dismisses the activity's dialog and finishes it.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class RecorderErrorDialogClickListener implements View.OnClickListener{
	
	final RecorderErrorCallback listener;

	RecorderErrorDialogClickListener(RecorderErrorCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.dialog.dismissDialog();
		listener.activity.finish();
	}
	
}
