/*
 * Click handler that dismisses the dialog, removes the entry at its stored position from the
 * owner's bitmaps, and then refreshes the owner so the rows are redrawn.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class RemoveItemClickListener implements View.OnClickListener {

	final AppealPictureAdapter owner;
	final int position;
	final CommonDialog dialog;

	RemoveItemClickListener(AppealPictureAdapter owner, CommonDialog dialog,
			int position) {
		this.owner = owner;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The index was captured when the listener was made, so it must still be in range when the
		// click arrives.
		owner.bitmaps.remove(this.position);
		owner.notifyDataSetChanged();
	}

}
