/*
 * Handles the asynchronous HTTP reply for vehicle information on behalf of an AddCarActivity. Both
 * outcomes first dismiss the activity's loading dialog. A failure shows a long toast chosen by the
 * network state. A success parses the body into GetVehicleInfoResp and, when its code equals
 * ResultCode.SUCCESS, hands the company vehicle to AddCarActivity.showVehicleInfo.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetVehicleInfoResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class AddCarVehicleResponseHandler extends AsyncHttpResponseHandler
{
	private final AddCarActivity	activity;
	
	AddCarVehicleResponseHandler(AddCarActivity addCarActivity)
	{
		super();
		this.activity = addCarActivity;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable throwable)
	{
		this.activity.loadingDialog.dismiss();
		// 0 表示当前无网络连接
		if (AppUtils.getNetworkType() == 0)
		{
			AppUtils.showLongToast("网络异常，请检查你的网络设置");
		}
		else
		{
			AppUtils.showLongToast("获取车辆信息失败");
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		this.activity.loadingDialog.dismiss();
		GetVehicleInfoResp resp = AppUtils.parseJson(
				GetVehicleInfoResp.class, responseBody);
		
		// A null parse result or any other code ends the call quietly, with no toast and no change
		// to the screen.
		if (resp != null && resp.getCode().intValue() == ResultCode.SUCCESS)
		{
			AddCarActivity.showVehicleInfo(this.activity, resp.getCompanyVehicle());
		}
	}
}
