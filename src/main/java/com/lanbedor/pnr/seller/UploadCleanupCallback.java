/*
 * On cancel, queries the video uploader with the key last stored by UploadCallback.onSuccess.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.componets.CancelCallback;
import com.lanbedor.pnr.seller.util.VideoUploader;

final class UploadCleanupCallback implements CancelCallback {
	
	final PostGoodActivity activity;
	
	UploadCleanupCallback(PostGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		VideoUploader.queryUpload(activity.cachedVideoKey);
	}
}
