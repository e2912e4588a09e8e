/*
 * Handles the reply to the SMS step of the payment-password reset. On success the server's
 * nextStepType decides where the user goes. Type 0 goes straight to CashPwdResetActivity with the
 * token and reset=true. Type 1 goes to CashPwdResetCertificateActivity with only the token, and
 * that screen then leads on to the reset. In both cases the SMS screen is closed.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.pnr.seller.beans.CashResetPwdSMSResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CashPwdResetSmsHandler extends ApiResponseHandler {
    final CashPwdResetSMSActivity activity;

    CashPwdResetSmsHandler(CashPwdResetSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        // Transport failures show a fixed network message for 2000 ms.
        ToastUtil.show(activity.context, "网络异常，请稍后重试", 2000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        CashResetPwdSMSResponse response;
        try {
            response = JSON.parseObject(
                    new String(responseBody, "UTF-8"),
                    CashResetPwdSMSResponse.class);
            // A null parse result shows the server-busy string resource.
            if (response == null) {
                ToastUtil.show(activity.context, activity.getResources().getString(R.string.server_busy),
                        2000);
                return;
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only logged, with no toast.
            e.printStackTrace();
            return;
        }

        // Both the HTTP status and the body code must be 200 before nextStepType is read.
        if ((statusCode == 200) && (response.getCode() == 200)) {
            // Type 0 skips the certificate check.
            if (response.getNextStepType() == 0) {
                Intent intent = new Intent(activity.context, CashPwdResetActivity.class);
                intent.putExtra("token", response.getToken());
                intent.putExtra("reset", true);
                activity.startActivity(intent);
                activity.finish();
            } else if (response.getNextStepType() == 1) {
                Intent intent = new Intent(activity.context, CashPwdResetCertificateActivity.class);
                intent.putExtra("token", response.getToken());
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Any other nextStepType, such as 2, is not handled and shows the generic network
                // message while the screen stays open.
                ToastUtil.show(activity.context, "网络异常，请稍后重试", 2000);
            }
        } else {
            // A rejected request shows the server's message.
            ToastUtil.show(activity.context, response.getMsg(), 2000);
        }
    }
}
