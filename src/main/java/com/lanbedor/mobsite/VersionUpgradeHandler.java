/*
 * Handler for UpdateDownloader messages: MSG_OPEN_FAILED and MSG_NO_URL each show their own toast,
 * and any other what value shows none. Whatever the message, mode 1 then exits the app through
 * BaseApplication and sets isRunning to false.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.UpdateDownloader;

import java.lang.ref.WeakReference;

final class VersionUpgradeHandler extends Handler {
	VersionUpgradeHandler(Context context, int i) {
		// The context is held through a WeakReference, so messages still queued on this handler do
		// not keep it from being garbage collected.
		contextRef = new WeakReference<Context>(context);
		mode = i;
	}

	@Override
	public final void handleMessage(Message message) {
		contextRef.get(); // This is probably a no-op

		if (message.what == UpdateDownloader.MSG_OPEN_FAILED)   //打开升级地址失败
			AppUtils.showToast("不能打开升级地址");
		else if (message.what == UpdateDownloader.MSG_NO_URL)   //没有升级地址
		    AppUtils.showToast("找不到升级地址");

		if (mode == 1) { //如果是强制更新
			BaseApplication.getInstance().exitApp(); //退出程序
			BaseApplication.isRunning = false;
		}
	}

	private int mode;
	private final WeakReference<Context> contextRef;
}
