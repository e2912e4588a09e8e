/*
 * Handles the logout reply. On success it first records a "user_logout_event" analytics event,
 * then reports to the requester's activity under code 6. Failures carry "errorCode", and a 200
 * reply carries the body as "json". Other statuses and decoding exceptions go to
 * host.notifyResult.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public final class LogoutResponseHandler extends AsyncHttpResponseHandler {
    final OrderUserRequester host;

    public LogoutResponseHandler(final OrderUserRequester oNet) {
	this.host = oNet;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	if (OrderUserRequester.isActivityAlive(host.activity)) {
	    host.activity.onHttpFinish(6, b);
	}
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] data) {
	// 归档统计信息
	Map<String, String> tags = new HashMap<>();
	// The event is sent before the status is checked, so it is recorded for any reply reaching
	// onSuccess, with the stored user id and the current time in epoch milliseconds.
	tags.put("user_id", PrefsUtil.getString("user_id"));
	tags.put("time", "" + new Date().getTime());
	MobDiliAgent.onEvent(host.activity, "user_logout_event", tags);

	final Bundle b = new Bundle();
	try {
	    final String jsonStr = new String(data, "utf-8");
	    b.putString("json", jsonStr);
	    if (statusCode == 200) {
		if (OrderUserRequester.isActivityAlive(host.activity)) {
		    host.activity.onHttpFinish(6, b);
		}
	    } else {
		host.notifyResult(6, statusCode, b);
	    }
	} catch (final Exception e) {
	    host.notifyResult(6, statusCode, b);
	}
    }
}
