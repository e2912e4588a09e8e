/*
 * Cancel button of the delete confirmation dialog: it only dismisses the dialog and deletes
 * nothing.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class MessageDialogCancelListener implements View.OnClickListener {
	final MessageManageActivity activity;
	final ConfirmDialog dialog;
	
	MessageDialogCancelListener(MessageManageActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
	    dialog.dismissDialog();
	}
}
