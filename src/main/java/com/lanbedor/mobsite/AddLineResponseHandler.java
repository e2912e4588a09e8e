/*
 * Handles the server's reply to an add-line request made from AddLineActivity, and both outcomes
 * first dismiss that activity's loading dialog. A successful body is parsed as AddLineResp. A
 * SUCCESS code hands the activity's routeData back to the caller and closes the activity. Any
 * other code shows the server's message instead.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.AddLineResp;

import org.apache.http.Header;

/**
 * @类描述: 添加线路的响应回调
 */
final class AddLineResponseHandler extends ApiResponseHandler{
	final AddLineActivity activity;
	
	 AddLineResponseHandler(final AddLineActivity activity,final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	 public final void onFailure(final int statusCode,
             final Header[] headers,
             final byte[] responseBody,
             final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		activity.loadingDialog.dismiss();
		
		// When AppUtils.getNetworkType() returns 0 the failure toast is skipped, leaving only the
		// base class's handling.
		if (AppUtils.getNetworkType() != 0) {
			AppUtils.showLongToast("添加线路失败");
		}
	}
	
	@Override
	 public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		activity.loadingDialog.dismiss();
		AddLineResp lineResp= AppUtils.parseJson(AddLineResp.class, responseBody);
		if (lineResp.getCode() == ResultCode.SUCCESS) {
			AppUtils.showLongToast("添加线路成功");
			final Intent intent = new Intent();
			// routeData travels back under the key "list", so the screen that started
			// AddLineActivity reads it from the result intent.
			intent.putExtra("list", activity.routeData);
			activity.setResult(Activity.RESULT_OK, intent );
			activity.finish();
		}else {
			AppUtils.showLongToast(lineResp.getMsg());
		}
		
	}
}
