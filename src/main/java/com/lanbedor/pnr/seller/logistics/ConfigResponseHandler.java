package com.lanbedor.pnr.seller.logistics;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanbedor.sdk.common.util.StringUtils;

import org.apache.http.Header;

/**
 * Fetches a system config value and keeps it as the owner's service hotline.
 */
final class ConfigResponseHandler extends AsyncHttpResponseHandler {

	final SellerRefundDetailFragment owner;
	
	ConfigResponseHandler(SellerRefundDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonData = new String(responseBody, "utf-8");
			GetSystemConfigResp configResp = JSON.parseObject(jsonData, GetSystemConfigResp.class);
			// Empty content leaves the hotline and tip unchanged. Parse or null errors are
			// caught and only logged.
			if (!StringUtils.isEmpty(configResp.getContent())) {
				owner.serviceHotline = configResp.getContent();
				// The state tip is redrawn from the current refund state so it picks up the new
				// hotline.
				owner.showStateTip(owner.refundDetail.getState());
			}
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

	/**
	 * A failed config request changes nothing on screen.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}

}
