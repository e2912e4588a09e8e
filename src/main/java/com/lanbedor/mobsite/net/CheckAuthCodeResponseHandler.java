/*
 * Relays one HTTP result to the requester's activity under result code 33. A failure sends the
 * status as "errorCode", a 200 success sends the UTF-8 body as "json", and any other status goes
 * to host.notifyResult with that body.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CheckAuthCodeResponseHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;

    CheckAuthCodeResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(33, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	try {

	    final String jsonStr = new String(data, "utf-8");
	    final Bundle b = new Bundle();
	    b.putString("json", jsonStr);
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(33, b);
	    } else {
		host.notifyResult(33, statusCode, b);
	    }
	} catch (final Exception e) {
	    // An exception while decoding is only printed, so neither the activity nor the host
	    // receives any callback for this response.
	    e.printStackTrace();
	}
    }
}
