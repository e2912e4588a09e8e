/*
 * Reports a request's result to the presenter's fragment under request code 52 on every path. A
 * failure sends the HTTP status as "errorCode", and a 200 reply sends the UTF-8 body as "json".
 * Other statuses, and any exception while decoding, go to the presenter's notifyResult with an
 * empty message.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class CodeBundleHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	public CodeBundleHandler(MarketApiPresenter w) {
		owner = w;
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		
		Bundle b = new Bundle();
		b.putInt("errorCode", statusCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(52, b);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Bundle b = new Bundle();

		try {
			String jsonData = new String(responseBody, "utf-8");
			// The body is stored before the status check, but only the 200 branch delivers this
			// Bundle.
			b.putString("json", jsonData);
			if (statusCode == 200) {
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(52, b);
				}
			} else {
				owner.notifyResult(52, statusCode, "");
			}
		} catch (Exception e) {
			// An exception, such as the one new String throws on a null responseBody, falls back
			// to the same notifyResult call as a non-200 status.
			owner.notifyResult(52, statusCode, "");
		}
	}
}
