/*
 * Handles the reply to a request that deletes invalid cart entries. The body is decoded as UTF-8
 * and parsed as JSON. On HTTP 200 with a non-null DelCartsResp, it shows a success toast, sets
 * clearFlag to true, calls setClearResult and closes the activity. Network failures and bodies
 * that are not valid JSON show a failure toast.
 */
package com.lanbedor.mobsite;

import android.widget.Toast;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelCartsResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class DelCartsResponseHandler extends AsyncHttpResponseHandler {
	final InvalidGoodsActivity activity;
	
	DelCartsResponseHandler(InvalidGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Status 0 with null headers, or no available network, selects the no-network toast; every
		// other failure shows the generic failure toast.
		if ((statusCode == 0 && headers == null)
				|| !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			AppUtils.showLongToast("响应失败");
		}
		// Any failure callback leaves clearFlag false.
		this.activity.clearFlag = false;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		JSONObject json;
		try {
			json = new JSONObject(new String(responseBody, "UTF-8"));
			// Only HTTP 200 with a parsed body counts as success, and the screen then closes.
			// Other codes leave clearFlag unchanged.
			if (statusCode == 200) {
				// The body is parsed twice: org.json throws JSONException on malformed text, and
				// fastjson then maps the re-serialised JSON onto DelCartsResp.
				DelCartsResp resp = com.alibaba.fastjson.JSON.parseObject(json.toString(), DelCartsResp.class);
				if (resp == null) {
					// A null response only shows a toast and returns, so clearFlag and the open
					// screen stay as they were.
					Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
					return;
				} else {
					AppUtils.showLongToast("清除成功");
					// clearFlag becomes true before setClearResult runs and before the activity
					// finishes.
					this.activity.clearFlag = true;
					this.activity.setClearResult();
					this.activity.finish();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			AppUtils.showLongToast("响应失败");
			this.activity.clearFlag = false;
		}
	}
}
