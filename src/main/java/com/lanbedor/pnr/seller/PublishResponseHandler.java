/*
 * Handles the reply to a publish request from PublishInfoSupplyActivity. The publish button is
 * enabled again on every reply. A reply counts as published only when the HTTP status is 200 and
 * the parsed body also carries code 200; that case shows a toast, reports a normal-type publish
 * and closes the screen, and every other outcome shows a retry toast.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PublishResponseHandler extends ApiResponseHandler {
	
	final PublishInfoSupplyActivity activity;

	PublishResponseHandler(PublishInfoSupplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// Re-enabling the button lets the user press publish again after a failed request.
		activity.publishButton.setEnabled(true);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		super.onSuccess(statusCode, headers, responseBody);

		activity.publishButton.setEnabled(true);
		String responseStr = new String(responseBody);
		

		if (statusCode == 200) {
			boolean isSuccess = false; // 是否发布成功
			BaseResponse jsonObject = null;
			// A null parse result leaves isSuccess false, so the reply falls through to the retry
			// toast.
			jsonObject = AppUtils.parseJson(BaseResponse.class, responseBody);
			if (jsonObject != null) {
				if (jsonObject.getCode() == 200) {
					isSuccess = true;
				}
			}

			if (isSuccess) {
				
				ToastUtil.show(activity.context, "发布成功", 200);
				
				activity.publishSuccess(PostGoodBaseActivity.TYPE_NORMAL);
				activity.finish();

			} else {
				ToastUtil.show(activity.context, "发布失败，请重试", 200);
			}
		} else {
			ToastUtil.show(activity.context, "发布失败，请重试", 200);
		}

	}
}
