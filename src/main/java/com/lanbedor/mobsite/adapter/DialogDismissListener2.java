package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * Closes the given dialog on click. The owner argument is not kept.
 */
final class DialogDismissListener2 implements View.OnClickListener {

	final CommonDialog dialog;

	DialogDismissListener2(AppealPictureAdapter owner, CommonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
