/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed, and leaves
 * the activity open.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final DiliPayActivity activity;
	
	DialogDismissListener(DiliPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
