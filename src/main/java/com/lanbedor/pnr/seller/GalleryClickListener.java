/*
 * Opens the gallery picker from the post-good chooser popup and closes the popup after launching.
 * The picked image returns to the activity's onActivityResult under
 * CameraIntentUtil.REQUEST_GALLERY.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class GalleryClickListener implements View.OnClickListener {

	final PostGoodActivity activity;
	
	GalleryClickListener(PostGoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Intent galleryIntent = CameraIntentUtil.galleryIntent();
		activity.startActivityForResult(galleryIntent, CameraIntentUtil.REQUEST_GALLERY);
		activity.dataLoader.dismiss();
	}
}
