/*
 * Click listener that dismisses the CommonDialog passed to its constructor, whichever view was
 * clicked; it keeps no reference to the owner argument.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class AppealPictureDialogDismissListener implements View.OnClickListener {

	final CommonDialog dialog;

	AppealPictureDialogDismissListener(AppealPictureAdapter owner, CommonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
