/*
 * Handles the response to a vehicle delete request from AddCarActivity, and both callbacks first
 * dismiss the activity's loading dialog. A success shows a toast and closes the activity; any
 * other outcome only shows a toast.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.DelVehicleResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;

final class DeleteVehicleHandler extends AsyncHttpResponseHandler {
	
	final AddCarActivity activity;
	
	DeleteVehicleHandler(AddCarActivity addCarActivity) {
		this.activity = addCarActivity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] resp, Throwable error) {
		activity.loadingDialog.dismiss();
		// A network-type result of 0 selects a different failure message from any other value.
		if (AppUtils.getNetworkType() == 0) {
			AppUtils.showLongToast("网络异常，请检查你的网络设置");
		} else {
			AppUtils.showLongToast("网络繁忙，请稍后再试");
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
		activity.loadingDialog.dismiss();
		DelVehicleResp jobj = AppUtils.parseJson(DelVehicleResp.class, body);
		// A null parse result, or any code other than ResultCode.SUCCESS, falls to the same busy
		// toast and leaves the activity open.
		if (jobj != null && jobj.getCode().intValue() == ResultCode.SUCCESS) {
			AppUtils.showLongToast("车辆信息已删除");
			activity.finish();
		} else {
			AppUtils.showLongToast("网络繁忙，请稍后再试");
		}
	}

}
