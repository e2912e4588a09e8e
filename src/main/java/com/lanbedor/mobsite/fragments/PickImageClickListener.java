/*
 * Starts a picker for content of any image type for one slot, then closes the photo popup.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
	final IndividualAuthFragment fragment;
	int position = 0;

	public PickImageClickListener(IndividualAuthFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		// The slot itself, 0 to 2, is the request code; it is below imageRequestOffset, so
		// onActivityResult treats it as a gallery pick.
		this.fragment.startActivityForResult(intent, position);
		this.fragment.popupMenu.dismiss();
	}
}
