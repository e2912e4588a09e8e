/*
 * Handles the reply to submitting a new good. Both outcomes first re-enable the tapped submit
 * view, if one was passed, and close the progress dialog. A body with code 200 opens the result
 * screen, passes fromSource, and finishes this activity. An unparseable body shows a retry toast
 * on the application context, and other codes leave the screen open.
 */
package com.lanbedor.pnr.seller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GoodAttResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PostGoodResponseHandler extends ApiResponseHandler {
	
	final PostGoodActivity activity;
	
	/**
	 * Null is allowed and skipped; ImageUploadHandler and UploadCallback call btnSubmit with null.
	 */
	final View view;
	
	PostGoodResponseHandler(PostGoodActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
		
		super.onFailure(statusCode, headers, content, error);
		
		// 恢复提交按钮可用性
		if (this.view != null) {
			this.view.setEnabled(true);
		}
		
		// 隐藏进度
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		
		super.onSuccess(statusCode, headers, content);
		
		// 恢复提交按钮可用性
		if (this.view != null) {
			this.view.setEnabled(true);
		}
		
		// 隐藏进度
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		final GoodAttResponse response = AppUtils.parseJson(GoodAttResponse.class, content);
		if (response == null) {
			if (BaseApplication.getAppContext() != null) {
				ToastUtil.show(BaseApplication.getAppContext(), "发布失败，请重试", 500);
			}
			return;
		}
		
		if (response.getCode() == 200) {
			final Intent intent = new Intent(activity, PostResultActivity.class);
			intent.putExtra("from", activity.fromSource);
			activity.startActivity(intent);
			// Finishing after startActivity takes the form off the back stack, so pressing back on
			// the result screen does not return to it.
			activity.finish();
		}
	}
}
