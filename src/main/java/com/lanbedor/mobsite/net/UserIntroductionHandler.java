/*
 * Reports the user introduction result to the presenter's fragment under RQ_GET_USER_INTRODUCTION.
 * A failure sends the HTTP status as "errorCode", and a 200 reply sends the UTF-8 body as "json".
 * Any other status goes through notifyResult with the server's msg when the body parses.
 */
package com.lanbedor.mobsite.net;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.user.GetUserIntroductionResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class UserIntroductionHandler extends AsyncHttpResponseHandler {
	final MarketApiPresenter owner;
	public UserIntroductionHandler(MarketApiPresenter w) {
		owner=w;
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The failure Bundle holds only the status, not the body.
		Bundle b = new Bundle();
		b.putInt("errorCode", statusCode);
		if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
			owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_GET_USER_INTRODUCTION, b);
		}

	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonData = new String(responseBody, "utf-8");
			if (statusCode == 200) {
				Bundle b = new Bundle();
				b.putString("json", jsonData);
				if (MarketApiPresenter.isFragmentAlive(owner.fragment)) {
					owner.fragment.onReceiveArgs(MarketApiPresenter.RQ_GET_USER_INTRODUCTION, b);
				}
			}else{
				// The body is parsed only to pull out the server's msg for notifyResult. A parse
				// failure is logged and the result is still reported, without a msg.
				String msg = null;
				try {
					GetUserIntroductionResp rpd = JSON.parseObject(jsonData, GetUserIntroductionResp.class);
					if (rpd != null) {
						msg = rpd.getMsg();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				owner.notifyResult(MarketApiPresenter.RQ_GET_USER_INTRODUCTION, statusCode, msg);
			}

		} catch (Exception e) {
			// The outer catch is reached when the body can't be decoded, for example when it is
			// null. In that case the fragment is never called.
			e.printStackTrace();
		}

	}

}
