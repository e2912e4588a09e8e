/*
 * Starts camera capture for the post-good screen, writing the photo to the URI held in
 * tempFileHelper, and closes the chooser popup once the intent is launched.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class CameraClickListener implements View.OnClickListener {
	
	final PostGoodActivity activity;
	
	CameraClickListener(PostGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// On one specific device model, matched by Build.MODEL, a fresh URI is created before each
		// capture.
		if ("vivo Xplay3S".equals(Build.MODEL)) {
			activity.tempFileHelper.uri = CameraIntentUtil.createImageUri();
		}
		
		final Intent captureIntent = CameraIntentUtil.createCameraIntent(activity.tempFileHelper.uri);
		activity.startActivityForResult(captureIntent, CameraIntentUtil.REQUEST_CAMERA);
		activity.dataLoader.dismiss();
	}
}
