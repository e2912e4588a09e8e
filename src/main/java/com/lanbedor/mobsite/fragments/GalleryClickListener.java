/*
 * Click handler for the gallery option of ChoosePictureDialogFragment: it opens ImageCropActivity
 * with the gallery action and then closes the dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ImageCropActivity;

final class GalleryClickListener implements View.OnClickListener {
	final ChoosePictureDialogFragment fragment;

	GalleryClickListener(ChoosePictureDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ImageCropActivity.class);
		intent.putExtra("ACTION", "action-gallery");
		// The host activity starts the crop screen with the dialog's requestCode. The dialog is
		// dismissed only after getActivity has been used.
		fragment.getActivity().startActivityForResult(intent, fragment.requestCode);
		fragment.dismiss();
	}
}
