/*
 * Handles the reply to a registration request. Both callbacks dismiss the loading dialog, then
 * open RegisterResultActivity with FLAG_ACTIVITY_CLEAR_TOP and the registerFlag and userType
 * extras, and finish RegisterActivity. On success the body is decoded as UTF-8. With status 200
 * and a LoginResp code of ResultCode.SUCCESS, the code reports a login event, saves the account
 * details to preferences, updates userType and posts a cart merge to run later.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.protocol.login.LoginResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

final class RegisterResponseHandler extends AsyncHttpResponseHandler
{

	final RegisterActivity activity;
	
	RegisterResponseHandler(RegisterActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], byte responseBody[],
            Throwable throwable)
    {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RegisterResultActivity.class);
        // On failure userType is the activity's current value, since nothing in the response is
        // read.
        intent.putExtra("userType", activity.userType);
        // The failure path sends the same registerFlag value as the success path.
        intent.putExtra("registerFlag", "sucess");
        // If the result screen is already in the task, the
        // activities above it are closed and it comes forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], byte responseBody[])
    {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, RegisterResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try
        {
            // UTF-8 support is required of every Java platform, so the catch below is not expected
            // to run. If it did, the same result screen would still open, without parsing.
            String json = new String(responseBody, "utf-8");
            if (statusCode == 200)
            {
                LoginResp resp = JSON.parseObject(json, com.dradelio.mobsite.getway.domain.protocol.login.LoginResp.class);
                 //登陆成功，记录登录事件并保存用户信息
                if (resp != null && resp.getCode().intValue() == ResultCode.SUCCESS)
                {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("user_id", String.valueOf(resp.getAccountId()));
                    // The time value is the current epoch time in milliseconds, written as a
                    // decimal string.
                    map.put("time", (new StringBuilder()).append(new Date().getTime()).toString());
                    MobDiliAgent.onEvent(activity, "user_login_event", map);

                    // The account id goes under both key_tmp_ui and user_id, and user_mobile is
                    // written twice with the same value.
                    PrefsUtil.putString("key_tmp_ui", String.valueOf(resp.getAccountId()));
                    PrefsUtil.putString("user_mobile", String.valueOf(resp.getMobile()));
                    PrefsUtil.putString("unity_login_token", String.valueOf(resp.getToken()));
                    PrefsUtil.putBoolean("login", true);
                    PrefsUtil.putString("user_id", String.valueOf(resp.getAccountId()));
                    PrefsUtil.putString("account_name", String.valueOf(resp.getAccountName()));
                    PrefsUtil.putString("user_mobile", String.valueOf(resp.getMobile()));
                    PrefsUtil.putString("user_type", String.valueOf(resp.getUserType()));
                    // Updating userType before the extras are added makes the result screen get
                    // the user type from the server.
                    activity.userType = resp.getUserType();
                    // mergeCart is queued on the current thread's looper rather than called here.
                    Handler handler = new Handler();
                    // RegisterPostLoginRunnable calls RegisterActivity.mergeCart with this
                    // handler's activity once the looper reaches it. By then this method has
                    // already started the result screen and finished the activity.
                    handler.post(new RegisterPostLoginRunnable(this));
                }
            }
            // This is reached for any status code, including non-200 replies and failed login
            // codes, and the result screen opens the same way for all of them.
            intent.putExtra("registerFlag", "sucess");
            intent.putExtra("userType", activity.userType);
            activity.startActivity(intent);
            activity.finish();
            // The return skips the launch below, which only the encoding-exception path reaches.
            return;
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        intent.putExtra("registerFlag", "sucess");
        intent.putExtra("userType", activity.userType);
        activity.startActivity(intent);
        activity.finish();
    }
	
}
