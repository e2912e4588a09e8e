/*
 * Handles the system config reply that carries the old mobile number. A failed request, an
 * unreadable body, or a null or empty content shows the send-code error on the owner. Otherwise
 * the number is stored on the owner and in preferences under contactPhoneKey, and verification
 * then starts.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class OldMobileConfigResponseHandler extends AsyncHttpResponseHandler {
	final ConfirmOldMobileNumberActivity owner;
	
	OldMobileConfigResponseHandler (ConfirmOldMobileNumberActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ConfirmOldMobileNumberActivity.showSendCodeError(owner);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Every Java platform must support UTF-8, so the catch below is not expected to run.
			String result = new String(responseBody, "utf-8");
			GetSystemConfigResp systemConfigResp = JSON.parseObject(result, GetSystemConfigResp.class);
			if (systemConfigResp == null || StringUtils.isEmpty(systemConfigResp.getContent())) {
				ConfirmOldMobileNumberActivity.showSendCodeError(owner);
			} else {
				owner.oldMobileNumber = systemConfigResp.getContent();
				PrefsUtil.putString(IntentKeys.contactPhoneKey, owner.oldMobileNumber); //存本地SharedPreferences
				// The number is stored before this call, so verification starts with it already in
				// place.
				owner.startVerification();
			}
		} catch (UnsupportedEncodingException e) {
			ConfirmOldMobileNumberActivity.showSendCodeError(owner);
		}
	}
}
