package com.lanbedor.mobsite;

import android.view.View;

final class LineManageCancelListener implements View.OnClickListener {
	final LineManageActivity activity;
	
	LineManageCancelListener(LineManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Cancel also calls clearHistory after closing the dialog.
		this.activity.manageDialog.dismiss();
		this.activity.clearHistory();
	}
}
