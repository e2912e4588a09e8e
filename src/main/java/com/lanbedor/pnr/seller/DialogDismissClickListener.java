/*
 * Closes a confirmation dialog on the post-good screen when its button is tapped; unlike
 * ExitConfirmClickListener, it leaves the activity open.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DialogDismissClickListener implements View.OnClickListener {

	final PostGoodActivity activity;
	
	final ConfirmDialog dialog;
	
	DialogDismissClickListener(PostGoodActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
