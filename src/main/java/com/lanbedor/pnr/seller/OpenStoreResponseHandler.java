/*
 * Handles the store opening submit reply. An unparseable body shows a one-second failure toast.
 * Code 200 shows success and moves to OpenStoreSuccessActivity. Any other code shows nothing.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class OpenStoreResponseHandler extends ApiResponseHandler {
	final OpenStoreActivity activity;
	OpenStoreResponseHandler(OpenStoreActivity host) {
		activity = host;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] body,Throwable error) {
		super.onFailure(statusCode, headers, body, error);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
		super.onSuccess(statusCode, headers, body);
		BaseResponse response = AppUtils.parseJson(BaseResponse.class, body);
		if (response == null)
			ToastUtil.show(activity, "提交失败，请重试！", 1000);
		else 
		
		if (response.getCode() == HttpURLConnection.HTTP_OK) {
			ToastUtil.show(activity, "提交成功！", 1000);
			Intent intent = new Intent(activity, OpenStoreSuccessActivity.class);
			// fromSeller is forwarded only when the activity has a starting intent.
			if (activity.getIntent() != null) {
				intent.putExtra("fromSeller", activity.fromSeller);
			}
			activity.startActivity(intent);
			// The form is finished, so pressing back on the success screen does not return to it.
			activity.finish();
		}
	}
}
