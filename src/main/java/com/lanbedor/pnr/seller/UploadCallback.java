/*
 * Receives video upload events for the post-good screen and shows progress in the progress dialog.
 * When the file is uploaded, it writes the remote URI onto each video entry with the same local
 * path. If the dialog is still showing, it then submits the post again. An error sets
 * videoUploadPending, closes the dialog and posts a failure toast to the UI thread.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.util.UploadListener;

final class UploadCallback implements UploadListener {
	
	final PostGoodActivity activity;
	
	UploadCallback(PostGoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgress(int progress) {
		// 更新视频上传进度
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.setProgress("正在上传视频", progress);
		}
	}

	@Override
	public void onError() {
		activity.videoUploadPending = true;
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		activity.runOnUiThread(new UploadFailToastRunnable(this));
	}

	@Override
	public void onSuccess(String key) {
		// Kept so that UploadCleanupCallback can query this upload later by its key.
		activity.cachedVideoKey = key;
	}

	@Override
	public void onFileUploaded(String localFilePath, String videoUri) {
		
		for (int i = 0; i < activity.images.size(); i ++) {
			if (activity.images.get(i).isVideo()) {
				if (localFilePath.equals(activity.images.get(i).getVideoPath())) {
					activity.images.get(i).setUrl(videoUri);
				}
			}
		}
		
		// 更新进度
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.setProgress("正在发布，请耐心等待", -1);
			activity.btnSubmit(null);
		}
	}

	@Override
	public void onAuthenticated() {
		activity.videoUploadPending = true;
	}
}
