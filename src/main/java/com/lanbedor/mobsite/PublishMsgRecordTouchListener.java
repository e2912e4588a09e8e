/*
 * Drives the voice button through a state kept in the activity's uploadIndex: 0 idle, 1 recording,
 * 2 recorded and 3 playing. Pressing in state 0 starts the recording and the countdown. Each
 * release then ends or rejects a recording, or toggles playback. Returning false lets the view
 * also handle the touch.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class PublishMsgRecordTouchListener implements View.OnTouchListener {

	final PublishMsgActivity activity;

	PublishMsgRecordTouchListener(PublishMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 按住开始录制
			if (activity.uploadIndex == 0) {
				activity.voiceButton
						.setBackgroundResource(R.drawable.record_btn_gray_bg);
				activity.uploadIndex = 1;
				activity.voiceButton.setText("松开 结束录制");
				activity.deleteVoiceIcon.setVisibility(View.GONE);
				activity.dialogView.setVisibility(View.VISIBLE);
				activity.countdownTimer.start();
				PublishMsgActivity.startRecording(activity);
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			activity.voiceButton
					.setBackgroundResource(R.drawable.record_btn_white_bg);
			if (activity.dialogView.getVisibility() == View.VISIBLE) {
				activity.dialogView.setVisibility(View.GONE);
				if (activity.countdownTimer != null) {
					activity.countdownTimer.cancel();
				}
			}

			// 如果小于5s尝试重新录制
			if (activity.voiceDuration < 5) {
				activity.deleteVoiceFile();
				activity.uploadIndex = 0;
				activity.voiceDuration = 0;
				activity.voiceButton.setText("按住说话 录制语音");
				activity.voiceButton.setEnabled(false);
				activity.deleteVoiceIcon.setVisibility(View.GONE);
				activity.handler.postDelayed(new PublishMsgRecordTimeoutRunnable(this), 500);
				break;
			}

			if (activity.uploadIndex == 1) {
				// 松开结束录制
				activity.voiceButton.setText(activity.voiceDuration
						+ "s 点击试听");
				activity.deleteVoiceIcon.setVisibility(View.VISIBLE); // 显现删除按钮
				activity.uploadIndex = 2;
				activity.stopRecording();
			} else if (activity.uploadIndex == 2) {
				// 点击语音播放
				activity.voiceButton.setText(activity.voiceDuration
						+ "s 正在试听，点击关闭");
				activity.deleteVoiceIcon.setVisibility(View.GONE);
				activity.uploadIndex = 3;
				PublishMsgActivity.playVoice(activity);
			} else if (activity.uploadIndex == 3) {
				activity.uploadIndex = 4;
				activity.voiceButton.setText(activity.voiceDuration
						+ "s 点击试听");
				// Ends in state 2 again, so the next release replays the recording.
				activity.uploadIndex = 2;
				activity.deleteVoiceIcon.setVisibility(View.VISIBLE);
				activity.stopVoicePlayback();
			}
			break;
		}
		}
		return false;
	}

}
