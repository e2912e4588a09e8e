/*
 * Logs the user out when ResponseCodeHandler hands a response to onErrorCode. It records an
 * analytics event with the stored user id and the current time, shows the server's message, and
 * clears the session through AppUtils.logout. It then opens LoginActivity unless that activity is
 * already last in the app's tracked activity list.
 */
package com.lanbedor.mobsite.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class LogoutHandler extends ResponseCodeHandler {

	public LogoutHandler(AsyncHttpResponseHandler successHandler,
			Context context) {
		super(successHandler, context);
	}


	@Override
	protected final void onErrorCode(BaseResp resp, Context context) {
        // The user id is read before AppUtils.logout runs, so the event carries the id of the user
        // being logged out.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsUtil.getString("user_id"));
        // The time is milliseconds since the epoch, written as a decimal string.
        params.put("time", "" +  new Date().getTime());
        MobDiliAgent.onEvent(BaseApplication.getAppContext(), "user_logout_timeout_event", params);
		AppUtils.showLongToast(resp.getMsg());
		AppUtils.logout(BaseApplication.getAppContext());
        ArrayList<Activity> activities = BaseApplication.getInstance().activities;
        // This compares simple class names against the last tracked activity. With an empty list
        // the login screen is always opened.
        if (!(activities.size() > 0 && LoginActivity.class.getSimpleName().equals(activities.get(activities.size() - 1).getClass().getSimpleName()))) {
            Intent intent = new Intent(context, LoginActivity.class);
            // If LoginActivity is already in the task, the activities above it are closed and it
            // is brought forward rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("LoginActivity.extra.key.is_login_for_code_600", true);
            context.startActivity(intent);
        }
	}

}
