/*
 * Handles the reply to an order amount change. A body with code 200 shows a success toast, sets
 * RESULT_OK and closes ModifyOrderMoneyActivity; any other reply does nothing here.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

import java.net.HttpURLConnection;

final class ModifyOrderMoneyResponseHandler extends ApiResponseHandler {
	final ModifyOrderMoneyActivity activity;
	ModifyOrderMoneyResponseHandler(ModifyOrderMoneyActivity host) {
		activity = host;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		BaseResponse baseResponse = AppUtils.parseJson(BaseResponse.class, response);
		if (baseResponse != null && baseResponse.getCode() == HttpURLConnection.HTTP_OK) {
			// The toast uses the application context, which stays valid after this activity
			// finishes.
			ToastUtil.show(BaseApplication.getAppContext(), "修改成功!");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
	
}
