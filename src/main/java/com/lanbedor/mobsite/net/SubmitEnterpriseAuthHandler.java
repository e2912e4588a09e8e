/*
 * Reports the enterprise authentication result to the presenter's fragment under RQ_SUBMIT. A
 * failure sends the HTTP status as "errorCode" plus the body as "json" when one exists. A
 * successful reply is parsed with fastjson so the Bundle also carries the server's "code" and
 * "company_auth_msg". Non-200 statuses and parse or decode exceptions go through notifyResult with
 * an empty message.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitEnterpriseAuthResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class SubmitEnterpriseAuthHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	SubmitEnterpriseAuthHandler(MarketApiPresenter h) {
		owner = h;
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Bundle b = new Bundle();
		// The body is decoded only when present. "errorCode" is added either way.
		if (responseBody != null) {
			try {
				String jsonData = new String(responseBody, "utf-8");
				b.putString("json", jsonData);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		b.putInt("errorCode", statusCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_SUBMIT, b);
		}

	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonData = new String(responseBody, "utf-8");
			Bundle b = new Bundle();
			b.putString("json", jsonData);
			// If parsing returns null, the getCode call below throws, and the catch sends the
			// result through notifyResult.
			SubmitEnterpriseAuthResp submitEnterpriseAuthResp = JSON.parseObject(jsonData, SubmitEnterpriseAuthResp.class);
			// "code" is the server's result code, separate from the HTTP status.
			b.putInt("code", submitEnterpriseAuthResp.getCode());
			b.putString("company_auth_msg", submitEnterpriseAuthResp.getMsg());

			// Parsing happens before this check, so a non-200 body still has to parse or it ends
			// in the catch, which makes the same notifyResult call.
			if (statusCode == 200) {
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_SUBMIT, b);
				}
			} else {
				owner.notifyResult(MarketApiPresenter.RQ_SUBMIT, statusCode, "");
			}
		} catch (Exception e) {
			owner.notifyResult(MarketApiPresenter.RQ_SUBMIT, statusCode, "");
		}

	}

}
