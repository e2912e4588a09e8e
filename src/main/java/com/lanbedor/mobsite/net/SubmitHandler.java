/*
 * Reports a request's result to the presenter's fragment under request code 51 on every path. A
 * failure sends the HTTP status as "errorCode", and a 200 reply sends the UTF-8 body as "json".
 * Other statuses and decoding exceptions go through notifyResult with an empty message.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class SubmitHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	public SubmitHandler(MarketApiPresenter v) {
		owner = v;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Bundle b = new Bundle();
		b.putInt("errorCode", statusCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(51, b);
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
					owner.fragment.onReceiveArgs(51, b);
				}
			} else {
				owner.notifyResult(51, statusCode, "");
			}
		} catch (Exception e) {
			// A null responseBody throws in new String and is reported the same way as a non-200
			// status.
			owner.notifyResult(51, statusCode, "");
		}
	}

}
