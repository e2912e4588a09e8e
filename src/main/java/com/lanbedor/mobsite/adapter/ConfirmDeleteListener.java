/*
 * Confirm-button handler for the picture delete dialog: it closes the dialog, removes the bitmap
 * at the stored position from the adapter's list, and refreshes the adapter.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ConfirmDeleteListener implements View.OnClickListener {

	final PicturePreviewAdapter adapter;
	final CommonDialog dialog;
	final int position;

	ConfirmDeleteListener(PicturePreviewAdapter adapter, CommonDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// remove(int) shifts every later bitmap down one index.
		adapter.bitmaps.remove(position);
		adapter.notifyDataSetChanged();
	}
}
