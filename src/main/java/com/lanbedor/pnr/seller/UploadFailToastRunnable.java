/*
 * Shows a two-second video upload failure toast on the application context; UploadCallback posts
 * it to the UI thread, and a null context skips the toast.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.pnr.seller.util.ToastUtil;

final class UploadFailToastRunnable implements Runnable {
				
	final UploadCallback callback;
	
	UploadFailToastRunnable(UploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			if (BaseApplication.getAppContext() != null) {
				ToastUtil.show(BaseApplication.getAppContext(), "视频上传失败", 2000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
