package com.lanbedor.mobsite;

import android.view.View;

final class LineManageConfirmListener implements View.OnClickListener {
	final LineManageActivity activity;
	
	LineManageConfirmListener(LineManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Confirm closes the dialog, then deletes the checked lines.
		this.activity.confirmDialog.dismissDialog();
		LineManageActivity.deleteSelectedLines(this.activity);
	}
}
