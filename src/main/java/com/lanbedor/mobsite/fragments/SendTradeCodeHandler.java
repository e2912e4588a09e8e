/*
 * Handles the reply to the send-trade-code request from MarketPayFragment, closing its loading
 * dialog and toasting the outcome.
 */
package com.lanbedor.mobsite.fragments;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 发送交易码监听 */
final class SendTradeCodeHandler extends AsyncHttpResponseHandler {
	final MarketPayFragment fragment;

	SendTradeCodeHandler(MarketPayFragment marketPayFragment) {
		fragment = marketPayFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// On transport failure only the dialog is closed, with no message.
		fragment.loadingDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The body is decoded as UTF-8 and parsed with org.json first, so malformed JSON lands
			// in the JSONException branch before fastjson maps it to SendTradeCodeResp.
			JSONObject jo = new JSONObject(new String(responseBody, "UTF-8"));
			// Dismissal and toasts in this branch happen only for status 200.
			if (statusCode == 200) {
				fragment.loadingDialog.dismiss();
				SendTradeCodeResp resp = JSON.parseObject(jo.toString(), SendTradeCodeResp.class);
				if (null == resp) {
					Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
				} else if (resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
					AppUtils.showLongToast(resp.getMsg());
				} else {
					AppUtils.showLongToast("已发送到手机,请注意查收");
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			fragment.loadingDialog.dismiss();
			Toast.makeText(BaseApplication.getAppContext(), "响应解析失败", Toast.LENGTH_SHORT).show();
		}
	}
}
