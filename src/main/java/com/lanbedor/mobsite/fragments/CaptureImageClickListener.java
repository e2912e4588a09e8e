/*
 * Opens ImageCropActivity in camera mode with cropping off for one of the three image slots, then
 * closes the photo popup.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ImageCropActivity;

final class CaptureImageClickListener implements View.OnClickListener {
	final IndividualAuthFragment fragment;
	int position = 0;

	public CaptureImageClickListener(IndividualAuthFragment fragment,
			int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), ImageCropActivity.class);
		intent.putExtra("ACTION", "action-camera");
		intent.putExtra("isCrop", "false");
		// The request code is imageRequestOffset plus the slot, e.g. 3 + 1 = 4 for slot 1;
		// onActivityResult treats codes at or above the offset as camera results and subtracts 3
		// to get slot 1 back.
		this.fragment.startActivityForResult(intent,this.fragment.imageRequestOffset
				+ position);
		this.fragment.popupMenu.dismiss();
	}
}
