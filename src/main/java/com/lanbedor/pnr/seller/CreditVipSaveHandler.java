/*
 * Handles the save response on the add-credit-VIP screen. A parsed body with code 200 shows a
 * success toast and closes the screen; any other result leaves the screen open.
 */
package com.lanbedor.pnr.seller;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

final class CreditVipSaveHandler extends ApiResponseHandler {
	
	final AddCreditVipActivity activity;
	
	CreditVipSaveHandler(AddCreditVipActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		super.onSuccess(statusCode, headers, content);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, content);
		if (response != null && response.getCode() == 200) {
			AppUtils.showLongToast("修改成功");
			activity.finish();
		}
	}
}
