/*
 * Parses the user-info update reply and reports it under code 3, with the reply code in "status".
 * Only a 200 status together with ResultCode.SUCCESS reaches the activity directly. Any other
 * combination adds the server message as "msg" and goes to host.notifyResult, and exceptions end
 * in onFailure.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class UpdateUserInfoResponseHandler extends
	AsyncHttpResponseHandler {
    final OrderUserRequester host;

    public UpdateUserInfoResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity))
	    host.activity.onHttpFinish(3, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	try {
	    // No "json" entry is added, so the receiver sees only "status", plus "msg" on the error
	    // branch.
	    final Bundle b = new Bundle();
	    final UpdateUserInfoResp resp = JSON.parseObject(
		    new String(data, "utf-8"), UpdateUserInfoResp.class);
	    b.putInt("status", resp.getCode());
	    // Both checks must hold: a 200 reply whose code is not SUCCESS is treated as an error and
	    // sent to notifyResult with status 200.
	    if (resp.getCode() == ResultCode.SUCCESS && statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity))
		    host.activity.onHttpFinish(3, b);
	    } else {
		b.putString("msg", resp.getMsg());
		host.notifyResult(3, statusCode, b);
	    }
	} catch (final Exception e) {
	    // A parse failure or null response is printed and reported as an error with the HTTP status.
	    e.printStackTrace();
	    onFailure(statusCode, headers, data, e);
	}
    }
}
