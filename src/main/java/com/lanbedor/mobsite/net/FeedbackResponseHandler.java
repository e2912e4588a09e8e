/*
 * Passes the reply of one request to OrderUserRequester's activity under result code 8. It puts
 * the decoded body in "json" or the failed status in "errorCode".
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class FeedbackResponseHandler extends AsyncHttpResponseHandler {

	final OrderUserRequester owner;

	public FeedbackResponseHandler(final OrderUserRequester owner) {
		this.owner=owner;
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final byte[] responseBytes,
			final Throwable error) {
		final Bundle bundle = new Bundle();
		bundle.putInt("errorCode", statusCode);
		// A failed request reaches the activity only while it is alive and carries no body; this
		// path never goes through notifyResult.
		if (OrderUserRequester.isActivityAlive(owner.activity)) {
			owner.activity.onHttpFinish(8, bundle);
		}
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final byte[] responseBytes) {
		final Bundle bundle = new Bundle();
		try {
			final String json = new String(responseBytes, "utf-8");
			bundle.putString("json", json);
			// Non-200 statuses, and any exception raised in the try, go to owner.notifyResult
			// instead of straight to the activity.
			if (statusCode == 200) {
				if (OrderUserRequester.isActivityAlive(owner.activity)) {
					owner.activity.onHttpFinish(8, bundle);
				}
			} else {
				owner.notifyResult(8, statusCode, bundle);
			}
		} catch (Exception e) {
			owner.notifyResult(8, statusCode, bundle);
		}
	}

}
