/*
 * Handles the password-change reply for InputNewPasswordActivity. Each callback first posts a task
 * that dismisses the loading dialog one second later, then shows a toast for the outcome. Only
 * HTTP 200 with a SUCCESS code in ModifyPwdResp marks the new-password view selected and, after
 * another second, opens the login screen through LoginRedirectTask.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.user.ModifyPwdResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class ModifyPwdResponseHandler extends AsyncHttpResponseHandler {
	final InputNewPasswordActivity activity;
	
	ModifyPwdResponseHandler(InputNewPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
		// Because the dismiss is a delayed post on rootView, the loading dialog stays up for about
		// a second while the toast appears.
		this.activity.rootView.postDelayed(new DismissProgressOnFailTask(this), 1000);
		if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
			AppUtils.showLongToast("无网络，请检查您的本地网络");
		} else {
			ToastUtil.show(this.activity, "网络异常", 2000);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		this.activity.rootView.postDelayed(new DismissProgressTask(this), 1000);
		try {
			String result = new String(responseBody, "UTF-8");
			
			// Statuses other than 200 pass without any toast.
			if (statusCode == 200) {
				ModifyPwdResp resp = JSON
						.parseObject(result, ModifyPwdResp.class);
				if (resp == null) {
					ToastUtil.show(this.activity, "网络异常，请稍后再试！", 2000);
					return;
				}
				if (resp.getCode() == ResultCode.SUCCESS) {
					ToastUtil.show(this.activity, "密码更新成功！", 2000);
					this.activity.findViewById(R.id.new_password).setSelected(true);
					// The one-second delay gives the success toast time to show before the login
					// screen opens.
					this.activity.rootView.postDelayed(new LoginRedirectTask(this), 1000);
				} else {
					ToastUtil.show(this.activity, "密码更新失败！", 2000);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
