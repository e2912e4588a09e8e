/*
 * HTTP response handler whose success and failure callbacks do nothing, for requests whose outcome
 * is ignored, such as the logout post in ResponseCodeHandler.
 */
package com.lanbedor.mobsite.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class EmptyResponseHandler extends AsyncHttpResponseHandler {
	@Override
	public final void onSuccess(int i, Header[] headers, byte[] bytes) {// 空回调
	}
	@Override
	public final void onFailure(int i, Header[] headers, byte[] bytes,
			Throwable throwable) {// 空回调
	}
}
