/*
 * On a reply whose parsed body has code 200, records that the pay password no longer needs setting
 * up, sends the user on according to the activity's jwToken, and closes SetPayPasswdActivity with
 * its animation. Other codes and null parse results do nothing here beyond the base handler.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class SetPayPasswdResponseHandler extends ApiResponseHandler {

	final SetPayPasswdActivity activity;

	SetPayPasswdResponseHandler(SetPayPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		BaseResponse jsonData = AppUtils.parseJson(BaseResponse.class,
				responseBody);

		if (jsonData != null) {
			if (jsonData.getCode() == 200) {

				AppUtils.showLongToast("设置成功");
				PrefsUtil.putBoolean("key_isneedinit_paypasswd", false);
				
				// "CashOutIndexActivity" and "ChargeActivity" open those screens, "OrdersFragment"
				// only returns RESULT_OK, and any other value, null included, just finishes; the
				// literal comes first in equals, so a null token does not throw.
				if ("CashOutIndexActivity".equals(activity.jwToken)) {
					Intent intent = new Intent(activity,
							CashOutIndexActivity.class);
					activity.startActivity(intent);
				} else if("ChargeActivity".equals(activity.jwToken)) {
					Intent intent = new Intent(activity,
							ChargeActivity.class);
					activity.startActivity(intent);
				} else if("OrdersFragment".equals(activity.jwToken)) {
					activity.setResult(Activity.RESULT_OK);
				}
				
				SetPayPasswdActivity.finishWithAnimation(activity);
			}
		}
	}
}
