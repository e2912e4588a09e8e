/*
 * Delivers one HTTP result to the requester's activity with code 53, guarded by isActivityAlive.
 * An HTTP failure sends a bundle with "errorCode" only, and a 200 reply sends the UTF-8 body as
 * "json". Other statuses go through host.notifyResult.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class PublishProductAppraiseResponseHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;

    public PublishProductAppraiseResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(53, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	final Bundle b = new Bundle();
	try {
	    final String jsonStr = new String(data, "utf-8");
	    b.putString("json", jsonStr);
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(53, b);
	    } else {
		host.notifyResult(53, statusCode, b);
	    }
	} catch (final Exception e) {
	    // If decoding throws, the status and the bundle built so far, possibly empty, also go to
	    // notifyResult.
	    host.notifyResult(53, statusCode, b);
	}
    }
}
