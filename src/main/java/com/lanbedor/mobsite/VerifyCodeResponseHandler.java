/*
 * Handles the reply to a verification-code check. Success and failure both post a dismissal of the
 * activity's loading dialog on its root view, one second later. A 200 reply with a success code
 * opens the new-password screen with the typed user name; any other code shows the server's
 * message.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.login.CheckVeriCodeResp;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class VerifyCodeResponseHandler extends AsyncHttpResponseHandler {
    final VerifyIdentityActivity activity;

    VerifyCodeResponseHandler(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.rootView.postDelayed(new DismissLoadingDelayedRunnable(this), 1000L);
        ToastUtil.show(activity, "网络异常", 2000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.rootView.postDelayed(new DismissLoadingRunnable(this), 1000L);

        try {
            String data = new String(responseBody, "UTF-8");
            // Non-200 statuses show nothing; only the delayed dismissal runs.
            if (statusCode == 200) {
                CheckVeriCodeResp resp = JSON.parseObject(data, CheckVeriCodeResp.class);

                // A body that parses to null is reported as a network error.
                if (resp == null) {
                    ToastUtil.show(activity, "网络异常，请稍后再试！", 2000);
                    return;
                }
                if (resp.getCode().intValue() == ResultCode.SUCCESS) {
                    Intent intent = new Intent();
                    // The target screen is named by package and class strings instead of a class
                    // literal, and the user name goes under "user_name_key".
                    intent.setClassName("com.lanbedor.mobsite",
                            "com.lanbedor.mobsite.InputNewPasswordActivity");
                    intent.putExtra("user_name_key", activity.userNameEdit.getText().toString());
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show(activity, resp.getMsg(), 2000);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
