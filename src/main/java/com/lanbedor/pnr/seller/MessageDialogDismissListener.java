/*
 * Whenever the delete dialog is dismissed, by either button or otherwise, this makes the
 * activity's delete button clickable again.
 */
package com.lanbedor.pnr.seller;

import android.content.DialogInterface;

final class MessageDialogDismissListener implements DialogInterface.OnDismissListener {
	final MessageManageActivity activity;
	
	MessageDialogDismissListener(MessageManageActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.deleteButton.setClickable(true);
    }
}
