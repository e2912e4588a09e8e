/*
 * Cancel-button listener that finishes the crop screen without calling handleConfirm.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ImageCropCancelListener implements View.OnClickListener {
	final ImageCropActivity activity;
	
	ImageCropCancelListener(ImageCropActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
