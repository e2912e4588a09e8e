/*
 * HTTP response handler for the user-existence check in CheckUserExistingActivity. Both callbacks
 * post a runnable to the activity's handler that dismisses the loading dialog one second later,
 * and then report the outcome. A failure becomes a long toast. A 200 reply is parsed and either
 * shows a toast or, for an active user, starts VerifyIdentityActivity with the typed user name and
 * the mobile number from the reply.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.user.CheckUserInvalidResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CheckUserResponseHandler extends AsyncHttpResponseHandler {
	final CheckUserExistingActivity activity;
	
	CheckUserResponseHandler (CheckUserExistingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.handler.postDelayed(new DismissDialogOnFailRunnable(this), 1000L);
		// Status 0 with no headers, or no available network, is treated as a connection problem;
		// any other failure shows a toast with the status code.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			AppUtils.showLongToast("添加关注品类失败，statusCode:" + statusCode);
		}
	}
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.handler.postDelayed(new DismissDialogRunnable(this), 1000L);
		try {
			String result = new String(responseBody, "UTF-8");
			// Replies other than 200 get no feedback beyond the delayed dialog dismissal.
			if (statusCode == 200) {
				CheckUserInvalidResp checkUserInvalidResp = JSON.parseObject(result, CheckUserInvalidResp.class);
				if (null == checkUserInvalidResp) {
					ToastUtil.show(activity, "网络异常，请稍后再试！", 2000);
				} else if (checkUserInvalidResp.getResultCode().intValue() == CheckUserInvalidResp.RESULT_CODE_USER_NOT_EXIST) {
					ToastUtil.show(activity, "用户不存在！", 2000);
				} else if (checkUserInvalidResp.getResultCode().intValue() == CheckUserInvalidResp.RESULT_CODE_USER_ACTIVED) {
					Intent intent = new Intent();
					intent.setClassName("com.lanbedor.mobsite", "com.lanbedor.mobsite.VerifyIdentityActivity");
					intent.putExtra("user_name_key", activity.userNameInput.getText().toString());
					intent.putExtra("user_mobile_key", checkUserInvalidResp.getMobile());
					activity.startActivity(intent);
				}
			}		
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
