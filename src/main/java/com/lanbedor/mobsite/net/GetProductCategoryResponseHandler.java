/*
 * Passes one HTTP result to the requester's activity under code 15: failures as "errorCode" and
 * 200 replies as the UTF-8 body under "json". Both are delivered only while the activity is alive.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class GetProductCategoryResponseHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;

    GetProductCategoryResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity)) {
	    host.activity.onHttpFinish(15, b);
	}
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	final Bundle b = new Bundle();
	try {
	    final String jsonStr = new String(data, "utf-8");
	    // The body is added to the bundle only on this branch, so a non-200 reply reaches
	    // host.notifyResult with an empty bundle.
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity)) {
		    b.putString("json", jsonStr);
		    host.activity.onHttpFinish(15, b);
		}
	    } else {
		host.notifyResult(15, statusCode, b);
	    }
	} catch (final UnsupportedEncodingException e) {
	    // Only an encoding exception is caught and printed here; other exceptions leave the
	    // method.
	    e.printStackTrace();
	}
    }
}
