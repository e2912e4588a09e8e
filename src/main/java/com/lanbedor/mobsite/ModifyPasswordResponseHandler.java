/*
 * Handles the reply to a password-change request from UpdatePasswordActivity. Every outcome first
 * dismisses the activity's loading dialog. It then either shows a toast or, on a success code,
 * logs the user out and replaces the screen with LoginActivity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.user.ModifyPwdResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ModifyPasswordResponseHandler extends AsyncHttpResponseHandler {
	ModifyPasswordResponseHandler(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		activity.loadingDialog.dismiss();
		// A status of 0 with null headers means no HTTP response arrived. That case, or a device
		// without a network, gets the long no-network toast; any other failure gets the short
		// failure toast.
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			AppUtils.showToast("密码修改失败");
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		try {
			String content = new String(responseBody, "utf-8");
			ModifyPwdResp resp = JSON.parseObject(content, ModifyPwdResp.class);
			// A null reply or a missing code counts as failure, and a non-success code shows the
			// server's own message.
			if (resp != null && resp.getCode() != null) {
				if(resp.getCode() != ResultCode.SUCCESS){
					activity.loadingDialog.dismiss();
					AppUtils.showToast(resp.getMsg());
				} else {
					activity.loadingDialog.dismiss();
					AppUtils.showToast("密码修改成功");
					// Logout runs before LoginActivity starts, and finish removes this screen so
					// back does not return to the password form.
					AppUtils.logout(activity);
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				activity.loadingDialog.dismiss();
				AppUtils.showToast("密码修改失败");
			}
		} catch (UnsupportedEncodingException exception) {
			activity.loadingDialog.dismiss();
			AppUtils.showToast("密码修改失败");
		} catch (JSONException exception) {
			activity.loadingDialog.dismiss();
			AppUtils.showToast("密码修改失败");
		}
	}

	private final UpdatePasswordActivity activity;
}
