/*
 * Runs on the fragment's HandlerThread looper and turns a chosen image file into an upload. Each
 * message carries the file path and the slot index. The handler loads a thumbnail into
 * fragment.bitmap for later display and reads the image bytes. It then either dismisses the
 * progress dialog with a toast, when there are no bytes or no network, or passes the bytes and
 * slot to requestSender.uploadImage.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;

final class ImageProcessHandler extends Handler {

	final IndividualAuthFragment fragment;

	public ImageProcessHandler(IndividualAuthFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		String path = message.getData().getString("path");
		int index = message.getData().getInt("code");
		fragment .bitmap = ImageUtils.loadThumbnail(path);
		byte[] imageData = ImageUtils.loadPngBytes(path);
		// Null bytes end the process here with a toast, so no upload is started for this slot.
		if (imageData == null) {
			this.fragment.progressDialog.dismiss();
			AppUtils.showToast("图片太大，建议处理后再上传");
			return;
		}
		// A network type of 0 gets the no-network toast and skips the upload; the thumbnail
		// already loaded stays in fragment.bitmap.
		if (AppUtils.getNetworkType() == 0) {
			this.fragment.progressDialog.dismiss();
			AppUtils.showLongToast(this.fragment.getResources().getString(
					R.string.message_no_network_tip));
			return;
		}
		// The progress dialog stays up here; onReceiveArgs dismisses it first thing for any result
		// it receives.
		this.fragment.requestSender.uploadImage(imageData, index);
	}
}
