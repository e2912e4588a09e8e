/*
 * Handles the reply to a quote submitted from AgentQuatoActivity: on code 200 it shows a success
 * toast, returns RESULT_OK and closes the screen.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class AgentQuatoQuoteCallback extends ApiResponseHandler {
    final AgentQuatoActivity activity;
    AgentQuatoQuoteCallback(AgentQuatoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	    super.onFailure(statusCode, headers, responseBody, error);
    }

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	    super.onSuccess(statusCode, headers, responseBody);
	    BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
	    // setResult must come before finish for the caller to receive RESULT_OK. On a null parse
	    // or another code the screen stays open.
	    if (response != null && response.getCode() == 200) {
	    	AppUtils.showToast("报价成功");
	    	activity.setResult(Activity.RESULT_OK);
	    	activity.finish();
	    }
	}
}
