/*
 * Close-button listener that finishes the image viewer activity.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ImageViewerCloseListener implements View.OnClickListener {
	final ImageViewerActivity activity;
	
	ImageViewerCloseListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
