/*
 * Turns the reply to a URL lookup into one callback call per response: the body decoded as UTF-8
 * and trimmed on success, or null on failure.
 */
package com.lanbedor.mobsite.remoteplayer.iqiyi;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * The response body is the playable URL; an empty body or a failed request resolves to null.
 */
public class UrlResponseHandler extends AsyncHttpResponseHandler {

	final IQiyiClient client;

	final UrlCallback callback;

	public UrlResponseHandler(IQiyiClient client, UrlCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String url = null;
		if (responseBody != null) {
			try {
				// Trimming makes a body of only whitespace count as empty; for example a body of a
				// single newline trims to "" and resolves to null.
				url = new String(responseBody, "UTF-8").trim();
			} catch (UnsupportedEncodingException e) {
				url = null;
			}
		}
		callback.onUrlResolved(url == null || url.length() == 0 ? null : url);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The status and any error body are ignored; the caller only learns that no URL is
		// available.
		callback.onUrlResolved(null);
	}
}
