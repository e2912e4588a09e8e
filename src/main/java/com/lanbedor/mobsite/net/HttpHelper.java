package com.lanbedor.mobsite.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Posts raw bytes through {@link ApiClient#postBytes}.
 */
public final class HttpHelper {

	private HttpHelper() {
	}

	public static void postBytes(Context context, String url, byte[] data, AsyncHttpResponseHandler handler) {
		ApiClient.postBytes(context, url, data, handler);
	}
}
