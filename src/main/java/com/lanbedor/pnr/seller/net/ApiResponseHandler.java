package com.lanbedor.pnr.seller.net;

import android.content.Context;
import android.text.TextUtils;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Base of the seller callbacks. Sent through an ApiClient, it closes that client's loading dialog
 * once the call finishes (also for the pay password callbacks, which read the reply without calling
 * super) and, when the client's showErrorToast is on, toasts a failure or a body code other than
 * 200. Subclasses call super first and then read the body themselves.
 */
public class ApiResponseHandler extends AsyncHttpResponseHandler {

	protected Context context;
	ApiClient client;

	public ApiResponseHandler() {
		super();
	}

	public ApiResponseHandler(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (client == null) {
			return;
		}
		client.dismissDialog();
		if (client.jsonRequest && client.showErrorToast) {
			BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
			if (response != null && response.getCode() != 200 && !TextUtils.isEmpty(response.getMsg())) {
				ToastUtil.show(context, response.getMsg(), 2000);
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (client == null) {
			return;
		}
		client.dismissDialog();
		if (client.showErrorToast) {
			ToastUtil.show(context, "网络异常，请检查网络后重试", 2000);
		}
	}

	@Override
	public void onFinish() {
		if (client != null) {
			client.dismissDialog();
		}
	}
}
