/*
 * Loads the service line number for TransForbiddenActivity from a system config reply. A request
 * failure, an unparseable body, a non-success code or empty content all fall back to
 * showServiceLine. Only a success that carries content updates the help text and the stored value.
 */
package com.lanbedor.pnr.seller;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * This extends AsyncHttpResponseHandler directly, so no ApiResponseHandler step runs before these
 * overrides.
 */
final class TransForbiddenCallback extends AsyncHttpResponseHandler {
    final TransForbiddenActivity activity;
    
    TransForbiddenCallback(TransForbiddenActivity activity) {
	    super();
	    this.activity = activity;
    }
    
    @Override
	public final void onFailure(int statusCode, Header[] headers,
	        byte[] responseBody, Throwable error) {
    	// A failed request only shows the fallback line, with no error state or retry.
    	TransForbiddenActivity.showServiceLine(activity);
	}

	@Override
        public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            GetSystemConfigResp response = AppUtils.parseJson(GetSystemConfigResp.class,
                            responseBody);
            // The code is compared with ResultCode.SUCCESS, not the literal 200 used elsewhere.
            if (response != null
                            && response.getCode() == ResultCode.SUCCESS) {
                    // A code-200 reply with a number changes the shown number and the cached
                    // key_service_line value; an empty one falls back to the default line.
                    if (!InputValidator.isEmpty(response.getContent())) {
                            activity.helpTelText.setText(response.getContent());
                            PrefsUtil.putString("key_service_line",
                                            response.getContent());
                    } else {
                            TransForbiddenActivity.showServiceLine(activity);
                    }

            } else {
            	TransForbiddenActivity.showServiceLine(activity);
            }
    }
}
