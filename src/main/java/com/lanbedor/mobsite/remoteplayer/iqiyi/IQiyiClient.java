package com.lanbedor.mobsite.remoteplayer.iqiyi;

import android.content.Context;

import com.lanbedor.sdk.common.util.HostSetting;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * HTTP client for resolving a video's playable URL. Requests go to the host the server setting
 * names ({@link HostSetting}).
 */
public class IQiyiClient {

	public final AsyncHttpClient httpClient = new AsyncHttpClient() {
		@Override
		public RequestHandle get(Context context, String url, ResponseHandlerInterface responseHandler) {
			return super.get(context, HostSetting.resolve(url), responseHandler);
		}
	};

	public IQiyiClient() {
		httpClient.setTimeout(15 * 1000);
	}
}
