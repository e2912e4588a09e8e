/*
 * Handles the server reply to declining a refund. Only a parsed body with code 200 shows a toast,
 * returns RESULT_OK and closes RefundReasonActivity; a null parse or any other code leaves the
 * screen open with no message.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class RefundReasonResponseHandler extends ApiResponseHandler {
	
	final RefundReasonActivity activity;

	RefundReasonResponseHandler(RefundReasonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		super.onSuccess(statusCode, headers, responseBody);

		BaseResponse jsonData = AppUtils.parseJson(BaseResponse.class,
				responseBody);
		if (jsonData != null) {
			if (jsonData.getCode() == 200) {
				AppUtils.showLongToast("已拒绝退款 ");
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}

		}

	}
}
