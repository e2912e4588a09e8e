/*
 * Dismisses the dialog, then deletes the recorded voice file and puts the recording controls back
 * to their starting state.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.ToastUtil;

import java.io.File;

final class PublishMsgDeleteVoiceListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	final CommonDialog dialog;
	
	PublishMsgDeleteVoiceListener(PublishMsgActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (activity.voicePath != null) {
			File voiceFile = new File(activity.voicePath);
			// The state is reset only when the file existed and was deleted. A null path or a
			// failed delete leaves the button text, the duration and uploadIndex as they were.
			if (voiceFile.exists() && voiceFile.delete()) {
				ToastUtil.show(BaseApplication.getAppContext(), "删除语音成功");
				activity.deleteVoiceFile();
				activity.uploadIndex = 0;
				activity.voiceDuration = 0;
				activity.voiceButton.setText("按住说话 录制语音");
				activity.deleteVoiceIcon.setVisibility(View.GONE);
			}
		}
	}

}
