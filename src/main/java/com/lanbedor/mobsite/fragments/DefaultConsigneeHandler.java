/*
 * Handles the reply to the default consignee request made by OrderConfirmFragment. On success it
 * decodes the body as UTF-8 JSON and maps it to GetDefaultConsigneeResp. When both the HTTP status
 * and the response code are 200, it passes the consignee to the fragment with isDefaultRequested
 * true. A null consignee then shows the add-person row instead of starting another request.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetDefaultConsigneeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class DefaultConsigneeHandler extends
		AsyncHttpResponseHandler {
	DefaultConsigneeHandler(
			OrderConfirmFragment pOrderConfirmFragment) {
		fragment = pOrderConfirmFragment;
	}

	final OrderConfirmFragment fragment;
	@Override
	public void onFailure(int statusCode,
			Header[] headers, byte[] responseBody,
			Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode,
			Header[] headers, byte[] responseBody) {
		try {
			// Parsing into a JSONObject first makes a malformed body throw JSONException, caught
			// below, before fastjson maps it.
			JSONObject result = new JSONObject(
					new String(responseBody, "UTF-8"));

			GetDefaultConsigneeResp resp = JSON.parseObject(
					result.toString(),
					GetDefaultConsigneeResp.class);
			if ((statusCode == 200)
					&& (resp.getCode()
							.intValue() == 200)) {
				fragment.setConsigneeInfo(resp.getConsigneeInfo(), true);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
