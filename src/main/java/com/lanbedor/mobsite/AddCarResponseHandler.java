/*
 * Handles the HTTP reply to a vehicle add-or-edit request from AddCarActivity. Both callbacks
 * dismiss the activity's loading dialog before anything else. onFailure picks a toast from the
 * network state, and onSuccess parses the body into an AddLogisticsVehicleResp and branches on its
 * result code. The activity's vehicleId chooses the wording: a positive id is treated as editing
 * an existing vehicle, and zero or a negative id as adding one.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.shop.AddLogisticsVehicleResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class AddCarResponseHandler extends AsyncHttpResponseHandler {
	AddCarResponseHandler(AddCarActivity addCarActivity) {
		activity = addCarActivity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.loadingDialog.dismiss();
		// A network type of 0 gets its own fixed long toast. Any other value gets a message built
		// from one of two prefixes plus a shared suffix; the prefix depends on whether vehicleId
		// is above 0.
		Integer integer = Integer.valueOf(AppUtils.getNetworkType());
		if (integer.intValue() == 0)
			AppUtils.showLongToast("\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u68C0\u67E5\u4F60\u7684\u7F51\u7EDC\u8BBE\u7F6E");
		else
			AppUtils.showLongToast((new StringBuilder()).append(
					(activity.vehicleId > 0L) ? "\u4FEE\u6539" : "\u6DFB\u52A0")
					.append("\u8F66\u8F86\u5931\u8D25").toString());
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.loadingDialog.dismiss();
		AddLogisticsVehicleResp resp = AppUtils
				.parseJson(AddLogisticsVehicleResp.class, responseBody);
		// Only code 200 counts as success: it sets RESULT_OK with an empty intent and closes
		// the activity. Any other code shows the server's msg and keeps the screen open.
		if (resp.getCode().intValue() == ResultCode.SUCCESS) {
			// The same vehicleId test picks between two fixed success toasts, shown before the
			// result is set and the activity finishes.
			if (activity.vehicleId > 0L)
				AppUtils.showLongToast("\u4FEE\u6539\u8F66\u8F86\u6210\u529F");
			else
				AppUtils.showLongToast("\u6DFB\u52A0\u8F66\u8F86\u6210\u529F");
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			AppUtils.showLongToast(resp.getMsg());
		}
	}

	final AddCarActivity activity;
}
