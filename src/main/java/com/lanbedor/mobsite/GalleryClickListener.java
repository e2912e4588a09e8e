package com.lanbedor.mobsite;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a picture from the gallery for the supply message. The picked picture's URI comes back
 * to the activity with request code 108.
 */
final class GalleryClickListener implements View.OnClickListener {
	final PublishMsgActivity activity;

	GalleryClickListener(PublishMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.pickPhotoPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 108);
	}
}
