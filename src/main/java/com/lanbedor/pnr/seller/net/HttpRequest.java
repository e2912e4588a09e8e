package com.lanbedor.pnr.seller.net;

import android.app.Activity;

/**
 * PostRequest under the name LoginActivity uses: send is execute.
 */
public class HttpRequest extends PostRequest {

	public HttpRequest(Activity activity, String path) {
		super(activity, path);
	}

	public void send(RequestParams params, ApiResponseHandler handler) {
		execute(params, handler);
	}
}
