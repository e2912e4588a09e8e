package com.lanbedor.mobsite.remoteplayer.iqiyi;

import com.loopj.android.http.AsyncHttpClient;

/**
 * HTTP client for resolving a video's playable URL.
 */
public class IQiyiClient {

	public final AsyncHttpClient httpClient = new AsyncHttpClient();

	public IQiyiClient() {
		httpClient.setTimeout(15 * 1000);
	}
}
