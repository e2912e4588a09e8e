/*
 * Receives the server reply for one uploaded image and stores the returned fullUrl on that
 * ImageEntity. The showErrorToast flag marks an upload the user is waiting on. It turns on the
 * failure toasts and, after a successful upload, a new attempt to submit the post.
 */
package com.lanbedor.pnr.seller;

import android.text.TextUtils;

import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

final class ImageUploadHandler extends ApiResponseHandler {
	
	final PostGoodActivity activity;
	
	final ImageEntity entity;
	
	final boolean showErrorToast;
	
	ImageUploadHandler(PostGoodActivity activity, ImageEntity entity, boolean showErrorToast) {
		this.activity = activity;
		this.entity = entity;
		this.showErrorToast = showErrorToast;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
		
		super.onFailure(statusCode, headers, content, error);
		
		if (this.showErrorToast) {
			ToastUtil.show(activity, "网络异常，请稍候重试。", 500);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		
		super.onSuccess(statusCode, headers, content);
		
		try {
			
			final String responseData = new String(content, "utf-8");
			final JSONObject response = new JSONObject(responseData);
			final String url = response.optString("fullUrl");
			// An empty or missing fullUrl leaves the entity's URL unchanged, but the remind text
			// is still refreshed below.
			if (!TextUtils.isEmpty(url)) {
				entity.setUrl(url);
				// 尝试提交一次
				if (this.showErrorToast) {
					activity.btnSubmit(null);
				}
			}
			
			activity.updateRemindText();
		} catch (Exception e) {
			e.printStackTrace();
			if (this.showErrorToast) {
				ToastUtil.show(activity, "网络异常，请稍候重试。", 500);
			}
		}
	}
}
