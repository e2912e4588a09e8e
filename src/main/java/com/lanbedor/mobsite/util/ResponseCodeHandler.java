/*
 * Reacts to a backend status code. Only 600 is handled, and any other code does nothing. For 600
 * it shows a toast, posts a logout request if a user id is stored, logs out locally and opens
 * LoginActivity.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.login.LogoutReq;

public final class ResponseCodeHandler {

	public static void handleStatusCode(int statusCode, Context context) {
		switch (statusCode) {
		case 600:// 未登录
			AppUtils.showToast("还未登录");
			if (!StringUtil.isEmpty(PrefsUtil
					.getString("user_id"))) {
				LogoutReq req = new LogoutReq();
				String jpushRegId = PrefsUtil
						.getString("com.lanbedor.mobsite.key.jpush.register.id");
				if (!StringUtil.isEmpty(jpushRegId))
					req.setRegisterNo(jpushRegId);
				ApiClient.postJson(context,
						"/mobsiteApp/user/logout.do",
						req, new EmptyResponseHandler());
			}
			AppUtils.logout(BaseApplication.getAppContext());
			Intent switchActivityIntent = new Intent(context,
					LoginActivity.class);
			// CLEAR_TOP removes any activities above an existing LoginActivity in the task.
			switchActivityIntent
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(switchActivityIntent);
			break;
		}
	}
}
