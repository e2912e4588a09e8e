package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.pnr.seller.beans.CashResetPwdSMSResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Handles the SMS check and picks the next reset step from nextStepType.
 */
final class CashPwdResetSmsHandler extends ApiResponseHandler {
    final CashPwdResetSMSActivity activity;

    CashPwdResetSmsHandler(CashPwdResetSMSActivity paramCashPwdResetSMSActivity) {
        this.activity = paramCashPwdResetSMSActivity;
    }

    @Override
    public final void onFailure(int paramInt, Header[] paramArrayOfHeader,
            byte[] paramArrayOfByte, Throwable paramThrowable) {
        // Any transport failure gets the same generic toast.
        ToastUtil.show(activity.context, "网络异常，请稍后重试", 2000);
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader,
            byte[] paramArrayOfByte) {
        CashResetPwdSMSResponse localCashResetPwdSMSResponse;
        try {
            // The body is decoded as UTF-8. UTF-8 is always available in Java, so the catch below
            // should never run.
            localCashResetPwdSMSResponse = JSON.parseObject(
                    new String(paramArrayOfByte, "UTF-8"),
                    CashResetPwdSMSResponse.class);
            // A body that parses to null shows the server-busy text.
            if (localCashResetPwdSMSResponse == null) {
                ToastUtil.show(activity.context, activity.getResources().getString(R.string.server_busy),
                        2000);
                return;
            }
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
            return;
        }

        // Success needs both HTTP 200 and body code 200; otherwise the server's message is shown.
        if ((paramInt == 200) && (localCashResetPwdSMSResponse.getCode() == 200)) {
            // Type 0 goes straight to the reset screen with the token and the reset flag.
            if (localCashResetPwdSMSResponse.getNextStepType() == 0) {
                Intent localIntent = new Intent(activity.context, CashPwdResetActivity.class);
                localIntent.putExtra("token", localCashResetPwdSMSResponse.getToken());
                localIntent.putExtra("reset", true);
                activity.startActivity(localIntent);
                activity.finish();
            } else if (localCashResetPwdSMSResponse.getNextStepType() == 1) {
                Intent localIntent = new Intent(activity.context, CashPwdResetCertificateActivity.class);
                localIntent.putExtra("token", localCashResetPwdSMSResponse.getToken());
                activity.startActivity(localIntent);
                activity.finish();
            } else {
                ToastUtil.show(activity.context, "网络异常，请稍后重试", 2000);
            }
        } else {
            ToastUtil.show(activity.context, localCashResetPwdSMSResponse.getMsg(), 2000);
        }
    }
}
