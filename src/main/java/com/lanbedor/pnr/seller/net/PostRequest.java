package com.lanbedor.pnr.seller.net;

import android.app.Activity;

import com.lanbedor.sdk.common.util.HostSetting;
import com.loopj.android.http.RequestParams;

/**
 * A one-off POST to a market API path. Without params it sends the app's token as JSON, like
 * requestJson; with params it posts them as a form.
 */
public class PostRequest extends ApiClient {

	public PostRequest(Activity activity, String path) {
		super(activity, path);
	}

	public void execute(RequestParams params, ApiResponseHandler handler) {
		if (params == null) {
			requestJson(null, handler);
			return;
		}
		prepare(handler);
		client.post(context, HostSetting.resolve("https://api.market.example" + target), params, handler);
	}
}
