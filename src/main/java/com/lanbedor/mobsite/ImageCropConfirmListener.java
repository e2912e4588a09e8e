/*
 * Confirm-button listener that hands control to the crop activity's handleConfirm.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ImageCropConfirmListener implements View.OnClickListener {
	final ImageCropActivity activity;
	
	ImageCropConfirmListener(ImageCropActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.handleConfirm();
	}
}
