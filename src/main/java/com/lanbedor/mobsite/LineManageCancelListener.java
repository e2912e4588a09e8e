/*
 * Cancel listener for the line-deletion confirm dialog: it closes the dialog and leaves every line
 * in place.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class LineManageCancelListener implements View.OnClickListener {
	final LineManageActivity activity;
	
	LineManageCancelListener(LineManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.confirmDialog.dismissDialog();
	}
}
