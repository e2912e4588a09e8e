/*
 * Handles the reply to a credit VIP add request. When the body parses and its code is 200, it
 * shows a long success toast and closes the activity.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class AddCreditVipResponseHandler extends ApiResponseHandler {
	final AddCreditVipActivity activity;
	AddCreditVipResponseHandler(AddCreditVipActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		BaseResponse baseResponse = AppUtils.parseJson(BaseResponse.class, response);
		// An unparseable body or any other code leaves the screen open with no message.
		if(baseResponse != null && baseResponse.getCode() == 200) {
		    AppUtils.showLongToast("添加成功");
		    activity.finish();
		}
	}
}
