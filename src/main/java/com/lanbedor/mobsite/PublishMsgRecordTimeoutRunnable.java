/*
 * Runs 500 ms after a too-short recording is released. If a MediaRecorder is still set, it stops
 * the recorder, warns the user, releases it and enables the voice button again.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.ToastUtil;

final class PublishMsgRecordTimeoutRunnable implements
		Runnable {

	final PublishMsgRecordTouchListener listener;
	
	PublishMsgRecordTimeoutRunnable(PublishMsgRecordTouchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		if (listener.activity.mediaRecorder != null) {
			try {
				listener.activity.mediaRecorder.stop();
				ToastUtil.show(BaseApplication.getAppContext(),
						"录音时间不能少于5秒");
				listener.activity.releaseMediaRecorder();
				listener.activity.voiceButton.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(BaseApplication.getAppContext(),
						"录音失败，请检查权限是否开启");
				listener.activity.releaseMediaRecorder();
				listener.activity.voiceButton.setEnabled(true);
			}
		}
	}
}
