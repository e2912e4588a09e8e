/*
 * Cancel-button handler for the picture delete dialog: it only dismisses the dialog, leaving the
 * bitmaps list untouched.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class PicturePreviewDismissDialogListener implements View.OnClickListener {

	final PicturePreviewAdapter adapter;
	final CommonDialog dialog;

	PicturePreviewDismissDialogListener(PicturePreviewAdapter adapter, CommonDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
