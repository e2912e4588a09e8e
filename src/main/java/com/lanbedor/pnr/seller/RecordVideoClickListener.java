/*
 * Opens RecorderActivity from the post-good chooser popup and dismisses the popup after launch.
 * The recording returns to the activity under CameraIntentUtil.REQUEST_RECORDER.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class RecordVideoClickListener implements View.OnClickListener {

	final PostGoodActivity activity;
	
	RecordVideoClickListener(PostGoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, RecorderActivity.class);
		activity.startActivityForResult(intent, CameraIntentUtil.REQUEST_RECORDER);
		activity.dataLoader.dismiss();
	}
}
