/*
 * Click listener that keeps a row position and passes it, with the owner adapter, to
 * AppealPictureAdapter.showDeleteDialog. The position is fixed when the listener is made, so it
 * refers to that index even if the data has changed since.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
	final AppealPictureAdapter owner;
	final int position;

	PositionClickListener(AppealPictureAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AppealPictureAdapter.showDeleteDialog(owner, this.position);
	}

}
