/*
 * Handles the reply to a purchase application sent from PurchaseApplyInfoActivity, and in both
 * paths the base ApiResponseHandler callback runs first. On failure the loading dialog is
 * dismissed. On success the body is parsed into BaseResponse; a null result or a code other than
 * 200 dismisses the dialog and shows a 2000 ms toast.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PurchaseApplyResponseHandler extends ApiResponseHandler
{
	private final PurchaseApplyInfoActivity	activity;
	
	PurchaseApplyResponseHandler(
			PurchaseApplyInfoActivity purchaseApplyInfoActivity )
	{
		super();
		this.activity = purchaseApplyInfoActivity;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseBody, throwable);
		this.activity.dismissLoadingDialog();
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		super.onSuccess(statusCode, headers, responseBody);
		BaseResponse baseResponse = AppUtils.parseJson(
				BaseResponse.class, responseBody);
		if (baseResponse == null || baseResponse.getCode() != 200)
		{
			this.activity.dismissLoadingDialog();
			ToastUtil.show(this.activity, "网络异常，请稍后重试", 2000);
		}
		else
		{
			// With code 200 the dialog is not dismissed here, and PurchaseResultActivity opens
			// carrying the seller's mobile number under "ek_phone_number".
			Intent intent = new Intent(this.activity,
					PurchaseResultActivity.class);
			intent.putExtra("ek_phone_number",
					this.activity.sellerMobile);
			this.activity.startActivity(intent);
		}
	}
}
