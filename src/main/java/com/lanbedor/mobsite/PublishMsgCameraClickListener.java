package com.lanbedor.mobsite;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Takes a photo for the supply message. The camera writes it to cameraImageUri, which the
 * activity reads back with request code 109.
 */
final class PublishMsgCameraClickListener implements View.OnClickListener {
	final PublishMsgActivity activity;

	PublishMsgCameraClickListener(PublishMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.pickPhotoPopup.dismiss();
		activity.cameraImageUri = activity.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
		activity.startActivityForResult(intent, 109);
	}
}
