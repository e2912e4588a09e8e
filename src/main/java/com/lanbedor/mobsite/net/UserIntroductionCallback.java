/*
 * Delivers each reply under code 29 only while OrderUserRequester.isActivityAlive accepts the
 * owner's activity. A failure sends only errorCode. A success sends the UTF-8 body under "json"
 * and goes to the activity on status 200, otherwise through owner.notifyResult. Any exception
 * thrown while decoding or delivering is printed, and the reply is dropped.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Reports the user introduction to the owner's activity under code 29.
 */
public final class UserIntroductionCallback extends AsyncHttpResponseHandler {

	final OrderUserRequester owner;

	public UserIntroductionCallback(final OrderUserRequester owner) {
		this.owner=owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		final Bundle bundle = new Bundle();
		bundle.putInt("errorCode", statusCode);
		if (OrderUserRequester.isActivityAlive(owner.activity)) {
			owner.activity.onHttpFinish(29, bundle);
		}
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		try {
			final String json = new String(responseBytes, "utf-8");
			final Bundle bundle = new Bundle();
			bundle.putString("json", json);
			if (statusCode == 200) {
				if (OrderUserRequester.isActivityAlive(owner.activity)) {
					owner.activity.onHttpFinish(29, bundle);
				}
			} else {
				// The status goes into the bundle only on this path, so notifyResult receives both
				// the body and errorCode.
				bundle.putInt("errorCode", statusCode);
				owner.notifyResult(29, statusCode, bundle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
