/*
 * Retries the publish upload: it dismisses the dialog, resets the finished count and rebuilds the
 * bitmaps list, then uploads the pictures and the voice again.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

import java.util.ArrayList;

final class PublishMsgResetListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	final CommonDialog dialog;
	
	PublishMsgResetListener(PublishMsgActivity activity,
			CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finishedUploadCount = 0;
		ArrayList list = new ArrayList();
		// After failures, only the bitmaps at the indices in requestCodes plus the last bitmap are
		// kept; for example, 4 bitmaps with codes {1} keep bitmaps 1 and 3. With no failures the
		// list becomes empty.
		if (activity.failedUploadCount > 0) {
			for (int index : activity.requestCodes) {
				list.add(activity.bitmaps.get(index));
			}
			list.add(activity.bitmaps.get(activity.bitmaps.size() - 1));
			activity.requestCodes.clear();
		}
		activity.bitmaps = list;
		if (activity.voiceStatus == 2) {
			activity.deleteVoiceFile();
		}
		PublishMsgActivity.uploadPictures(activity);
		PublishMsgActivity.uploadVoice(activity);
	}

}
