/*
 * Passes the reply of an upload request to OrderUserRequester's activity under result code 55.
 * Both outcomes are tagged with the fixed request code 2000 under "rqCode".
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class AudioUploadHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;

    final int requestCode;

    public AudioUploadHandler(final OrderUserRequester oNet) {
	this.host = oNet;
	// The same for every instance, because the constructor takes no code.
	this.requestCode = 2000;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	b.putInt("rqCode", requestCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(55, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	final Bundle b = new Bundle();
	try {
	    final String cpcaJson = new String(data, "utf-8");
	    b.putString("json", cpcaJson);
	    b.putInt("rqCode", requestCode);
	    // Status 200 goes to the activity only while it is alive. Other statuses go to
	    // notifyResult. So does any exception in the try; in that case "rqCode" is present only if
	    // the exception came after the body was decoded.
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(55, b);
	    } else {
		host.notifyResult(55, statusCode, b);
	    }
	} catch (final Exception e) {
	    host.notifyResult(55, statusCode, b);
	}
    }
}
