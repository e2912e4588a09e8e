/*
 * Parses the version-check reply and reports it to the request's activity under code 12. Only a
 * reply with the success code and a non-null force flag yields a bundle with "upgradeLevel",
 * "upInfo" and "upUrl". Every other outcome, including parse exceptions, sends a null bundle, and
 * an HTTP failure sends "errorCode".
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.version.CheckVersionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CheckVersionResponseHandler extends AsyncHttpResponseHandler {

    final CheckVersionRequest request;

    CheckVersionResponseHandler(final CheckVersionRequest request) {
	this.request = request;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
	    final byte[] data, final Throwable error) {
	final Bundle b = new Bundle();
	b.putInt("errorCode", statusCode);
	request.activity.onHttpFinish(12, b);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
	    final byte[] bytes) {
	CheckVersionResp versionResp = null;
	try {
	    versionResp = JSON.parseObject(new String(bytes, "utf-8"),
		    CheckVersionResp.class);
	    // A null forceFlag counts as no upgrade info even when the code is SUCCESS, so the
	    // activity gets null rather than a bundle.
	    if (versionResp != null && versionResp.getCode() == ResultCode.SUCCESS
		    && versionResp.getForceFlag() != null) {
		final Bundle b = new Bundle();
		b.putInt("upgradeLevel", versionResp.getForceFlag());
		b.putString("upInfo", versionResp.getDescription());
		b.putString("upUrl", versionResp.getAppUrl());
		// The upgrade bundle is delivered only if the activity exists and is not finishing.
		if (request.activity != null && !request.activity.isFinishing()) {
		    request.activity.onHttpFinish(12, b);
		}
	    } else {
		request.activity.onHttpFinish(12, null);
	    }
	} catch (final UnsupportedEncodingException e) {
	    request.activity.onHttpFinish(12, null);
	} catch (final Exception e) {
	    request.activity.onHttpFinish(12, null);
	}
    }
}
