/*
 * Receives the system-config reply for SubmitBookSucActivity and copies its content into the
 * activity's deadlineHours before the pay-time tip is shown. Both callbacks dismiss the loading
 * dialog before anything else. On success the raw bytes are decoded as UTF-8 and parsed with
 * fastjson into a GetSystemConfigResp.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class SubmitBookResponseHandler extends AsyncHttpResponseHandler {
	SubmitBookResponseHandler(SubmitBookSucActivity submitBookSucActivity) {
		super();
		activity = submitBookSucActivity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {

		// Failure still calls showPayTimeTip, so the page renders with whatever deadlineHours it
		// already holds.
		activity.loadingDialog.dismiss();
		SubmitBookSucActivity.showPayTimeTip(activity);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		activity.loadingDialog.dismiss();
		String json;
		GetSystemConfigResp resp;

		try {
			// The String constructor that takes a charset name declares
			// UnsupportedEncodingException, which is why that catch exists. Exceptions of any
			// other type propagate out of onSuccess without calling showPayTimeTip.
			json = new String(responseBody, "utf-8");
			resp = JSON.parseObject(json,
					GetSystemConfigResp.class);
			// Empty content keeps the existing deadlineHours. showPayTimeTip runs on every path,
			// including a failed decode.
			if (resp != null
					&& !StringUtils.isEmpty(resp.getContent()))
				activity.deadlineHours = resp.getContent();
			SubmitBookSucActivity.showPayTimeTip(activity);
		} catch (UnsupportedEncodingException e) {
			SubmitBookSucActivity.showPayTimeTip(activity);
		} catch (JSONException e) {
			SubmitBookSucActivity.showPayTimeTip(activity);
		}
	}

	final SubmitBookSucActivity activity;
}
