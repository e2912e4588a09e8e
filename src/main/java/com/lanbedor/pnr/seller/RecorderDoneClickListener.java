/*
 * Hands the recording back to the caller: the thumbnail and video paths go into a result Intent as
 * "imgPath" and "videoPath" with RESULT_OK, then the activity finishes and its dialog is
 * dismissed.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class RecorderDoneClickListener implements View.OnClickListener{
	
	final RecorderActivity activity;
	
	RecorderDoneClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("imgPath", activity.recorderView.getThumbnailPath());
		intent.putExtra("videoPath", activity.recorderView.getVideoPath());
		// setResult has to come before finish for the caller to receive these extras.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.dialog.dismissDialog();
	}
	
}
