/*
 * Handles the reply to opening credit. On HTTP 200 it records the credit state as open in
 * preferences and replaces the screen with CreditSettingActivity. Failures only go through the
 * base handler.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class OpenCreditResponseHandler extends ApiResponseHandler {
	final OpenCreditActivity activity;
	
	OpenCreditResponseHandler(OpenCreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
		super.onFailure(statusCode, headers, bytes, throwable);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		super.onSuccess(statusCode, headers, bytes);
		// Only the HTTP status is checked; the body is not parsed.
		if (statusCode == HttpURLConnection.HTTP_OK) {
			PrefsUtil.putString("key_credit_state", String.valueOf(GetUserInfoRespBean.CREADITSTATE_OPEN));
			Intent intent = new Intent(activity, CreditSettingActivity.class);
			intent.putExtra("isFirstTime", activity.firstTime);
			// CLEAR_TOP removes any activities above an existing CreditSettingActivity in the task
			// instead of stacking a second one on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
