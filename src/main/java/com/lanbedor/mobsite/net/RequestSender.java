package com.lanbedor.mobsite.net;

import android.content.Context;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Posts through {@link ApiClient#postJson}.
 */
public final class RequestSender {

	private RequestSender() {
	}

	public static void send(Context context, String url, BaseReq request, AsyncHttpResponseHandler handler) {
		ApiClient.postJson(context, url, request, handler);
	}
}
