/*
 * Receives recorder callbacks for RecorderActivity. Completion sets flashEnabled and posts message
 * 1 to the activity's handler. onRecordProgress reports a failure code in a new, non-cancelable
 * ConfirmDialog whose left button closes the recorder.
 */
package com.lanbedor.pnr.seller;

import android.os.Message;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.RecorderCallback;

final class RecorderErrorCallback implements RecorderCallback {
	
	final RecorderActivity activity;
	
	RecorderErrorCallback(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRecordComplete() {
		// Setting flashEnabled stops a later message 3 in RecorderHandler from posting message 1 a
		// second time.
		activity.flashEnabled = true;
		Message msg = Message.obtain();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onRecordProgress(int process) {
		activity.dialog=new ConfirmDialog(activity);
		// Codes 103 and 104 each get their own message; any other code, such as 100 or 102, falls
		// through to the camera-open message.
		if (103 == process) {
			activity.dialog.setMessage("创建录像文件失败，请重启手机后再试！");
		} else if (104 == process) {
			activity.dialog.setMessage("视频录制失败，可能原因：\n录音或录像权限被禁止。\n请到系统设置中检查后重试！");
		} else {
			activity.dialog.setMessage("相机打开失败，可能原因：\n1.相机损坏；\n2.录像权限被禁止；\n请到系统设置中检查后重试！");
		}
		
		activity.dialog.setLeftText("好的");
		activity.dialog.setCancelable(false);
		activity.dialog.hideButtons();
		activity.dialog.displayDialog();
		// The left button dismisses this dialog and finishes the activity through
		// RecorderErrorDialogClickListener.
		activity.dialog.getLeftButton().setOnClickListener(new RecorderErrorDialogClickListener(this));
	}

}
