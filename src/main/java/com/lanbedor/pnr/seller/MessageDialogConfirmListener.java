/*
 * Confirm button of the delete confirmation dialog: it dismisses the dialog and then asks
 * MessageManageActivity to delete the selected messages.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class MessageDialogConfirmListener implements View.OnClickListener {
	final MessageManageActivity activity;
	final ConfirmDialog dialog;
	
	MessageDialogConfirmListener(MessageManageActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
        // The dialog is dismissed first, so it is gone before the deletion starts.
        dialog.dismissDialog();
        MessageManageActivity.deleteSelectedMessages(activity);
	}
}
