/*
 * Confirms leaving the post-good screen by dismissing the dialog first and then finishing the
 * activity.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class ExitConfirmClickListener implements View.OnClickListener {

	final PostGoodActivity activity;
	
	final ConfirmDialog dialog;
	
	ExitConfirmClickListener(PostGoodActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismissDialog();
		this.activity.finish();
	}
}
