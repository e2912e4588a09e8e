/*
 * Reports the result of an image upload to the requester's activity under code 30, echoing the
 * caller-supplied requestCode as "rqCode" so the receiver can match the result to its upload.
 * Failures add "errorCode", and a 200 reply adds the body as "json". Other statuses and decoding
 * exceptions go to host.notifyResult.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class UploadImageResponseHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;
    final int requestCode;

    UploadImageResponseHandler(final OrderUserRequester oNet,
	    final int requestCode) {
	this.host = oNet;
	this.requestCode = requestCode;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	b.putInt("rqCode", requestCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(30, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	final Bundle b = new Bundle();
	try {
	    final String cpcaJson = new String(data, "utf-8");
	    b.putString("json", cpcaJson);
	    // rqCode is added after decoding, so if new String throws, the catch forwards a bundle
	    // without rqCode.
	    b.putInt("rqCode", requestCode);
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(30, b);
	    } else {
		host.notifyResult(30, statusCode, b);
	    }
	} catch (final Exception e) {
	    host.notifyResult(30, statusCode, b);
	}
    }
}
