/*
 * Handles the HTTP reply to a request that changes an order's logistics remark, closing the
 * activity's loading dialog first on both outcomes. A parsed success code hands the remark kept at
 * construction back to the activity through returnMarkResult. Any other code shows the server's
 * message, and transport failures show either a no-network toast or the server-busy string.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.order.ModifyOrderLogisticsRemarksResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ModifyLogisticsRemarksHandler extends
		AsyncHttpResponseHandler {
	
	final OrderLogisterMarkActivity activity;
	final String remark;
	
	ModifyLogisticsRemarksHandler(OrderLogisterMarkActivity activity, String remark) {
		this.activity = activity;
		this.remark = remark;
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable error) {
		activity.loadingDialog.dismiss();
		// A status of 0 with no headers means no HTTP reply arrived, so it is treated like a lost
		// connection.
		if((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
			return;
		}
		AppUtils.showToast(activity.getString(R.string.server_busy));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.loadingDialog.dismiss();
		try {
			String responseStr = new String(responseBody, "UTF-8");
			// Any decoding or parsing failure prints a stack trace and shows the server-busy message.
			JSONObject jsonObj = new JSONObject(responseStr);
			ModifyOrderLogisticsRemarksResp resp = JSON.parseObject(
					jsonObj.toString(),
					ModifyOrderLogisticsRemarksResp.class);

			if (resp != null && resp.getCode() == ResultCode.SUCCESS) {
				activity.returnMarkResult(remark);
			} else {
				AppUtils.showToast(resp.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(activity.getString(R.string.server_busy));
		}
	}

}
