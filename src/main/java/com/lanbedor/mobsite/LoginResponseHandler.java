/*
 * Handles the login reply; both callbacks dismiss the loading dialog. Failures are toasted as
 * either no network or login failed. A 200 reply is parsed into activity.loginResp. Only a parsed
 * reply with the success code goes on to log a user_login_event, save the account values to
 * preferences, save the login info and merge the cart.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.analytics.MobDiliAgent;
import com.dradelio.mobsite.getway.domain.protocol.login.LoginResp;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

final class LoginResponseHandler extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int status, Header[] headers, byte[] responseBody, Throwable error) {
        // Status 0 with null headers, or no available network, counts as no network; any other
        // failure shows the generic login-failed toast for 2000 ms.
        if ((status == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            ToastUtil.show(activity, "登录失败", 2000);
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.loadingDialog.dismiss();
        try {
            String resp = new String(responseBody, "utf-8");
            // A non-200 status returns before loginResp is touched, and a body that parses to null
            // also returns; neither case shows a message.
            if (statusCode != 200)
                return;
            activity.loginResp = JSON.parseObject(resp, LoginResp.class);
            if (activity.loginResp == null)
                return;
            // A non-success code shows the server's own msg for 2000 ms and stops before anything
            // is saved.
            if (activity.loginResp.getCode().intValue() != ResultCode.SUCCESS) {
                ToastUtil.show(activity, activity.loginResp.getMsg(), 2000);
                return;
            }
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("user_id", String.valueOf(activity.loginResp.getAccountId()));
            // The time value is the current epoch milliseconds, turned into text.
            eventMap.put("time", new Date().getTime() + "");
            MobDiliAgent.onEvent(activity, "user_login_event", eventMap);

            // String.valueOf stores the text "null" when a field is missing. These values are
            // saved before the login is stored and the local cart merged.
            PrefsUtil.putString("key_tmp_ui", String.valueOf(activity.loginResp.getAccountId()));
            PrefsUtil.putString("user_mobile", String.valueOf(activity.loginResp.getMobile()));
            PrefsUtil.putString("unity_login_token", String.valueOf(activity.loginResp.getToken()));
            LoginActivity.saveLoginInfo(activity);
            LoginActivity.mergeCart(activity);
            return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
