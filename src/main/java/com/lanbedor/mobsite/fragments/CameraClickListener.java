/*
 * Click handler for the camera option of ChoosePictureDialogFragment: it opens ImageCropActivity
 * with the camera action and then closes the dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ImageCropActivity;

final class CameraClickListener implements View.OnClickListener {
	final ChoosePictureDialogFragment fragment;

	CameraClickListener(ChoosePictureDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ImageCropActivity.class);
		intent.putExtra("ACTION", "action-camera");
		// The host activity starts the crop screen with the dialog's requestCode, so the result
		// comes back to the activity under that code. The dialog is dismissed only after
		// getActivity has been used.
		fragment.getActivity().startActivityForResult(intent, fragment.requestCode);
		fragment.dismiss();
	}
}
