/*
 * Parses the identity-authentication reply and reports it to the requester's activity under code
 * 4. The bundle carries the raw body as "json" plus the reply's code and message as
 * "person_auth_flag" and "person_auth_msg". A 200 status goes to the activity, any other to
 * host.notifyResult.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitIdentityAuthResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class SubmitIdentityAuthResponseHandler extends
	AsyncHttpResponseHandler {
    final OrderUserRequester host;

    SubmitIdentityAuthResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(4, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	try {
	    final String jsonStr = new String(data, "utf-8");
	    final SubmitIdentityAuthResp resp = JSON.parseObject(
		    jsonStr.toString(), SubmitIdentityAuthResp.class);
	    final Bundle b = new Bundle();
	    b.putString("json", jsonStr);
	    // If parsing yields null, this call throws and the catch path applies with the original
	    // status.
	    b.putInt("person_auth_flag", resp.getCode());
	    b.putString("person_auth_msg", resp.getMsg());
	    // The HTTP status alone picks the branch, so a 200 reply with a non-success
	    // person_auth_flag still reaches the activity directly.
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(4, b);
	    } else {
		host.notifyResult(4, statusCode, b);
	    }
	} catch (final Exception e) {
	    // A decoding or parse error is printed and reported to the host as a failure.
	    e.printStackTrace();
	    onFailure(statusCode, headers, data, e);
	}
    }
}
