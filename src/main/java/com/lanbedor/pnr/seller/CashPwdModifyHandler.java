/*
 * Handles the reply to a payment-password change from CashPwdResetActivity. A transport failure,
 * an unparseable body and a rejected request each show a toast and leave the screen open; an
 * accepted change shows a success toast and closes the screen.
 */
package com.lanbedor.pnr.seller;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CashPwdModifyHandler extends ApiResponseHandler {
    final CashPwdResetActivity activity;

    CashPwdModifyHandler(CashPwdResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        // Transport failures show one fixed network message for 2000 ms, whatever the status or
        // error.
        ToastUtil.show(activity.context, "网络异常，请稍后重试", 2000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        BaseResponse response;
        try {
            response = JSON.parseObject(
                    new String(responseBody, "UTF-8"), BaseResponse.class);
            // A null parse result shows the server-busy string resource.
            if (response == null) {
                ToastUtil.show(activity.context, activity.getResources().getString(R.string.server_busy),
                        2000);
                return;
            }
        } catch (UnsupportedEncodingException e) {
            // Decoding failures only print the stack trace and return, so the user sees no
            // message.
            e.printStackTrace();
            return;
        }

        // Success needs both the HTTP status and the body's own code to be 200; an HTTP 200 with
        // body code 500, for example, goes to the else branch.
        if ((statusCode == 200) && (response.getCode() == 200)) {
            ToastUtil.show(activity.context, "支付密码修改成功",
                    2000);
            activity.finish();

        } else {
            // The server's message is shown as it is, so the wording of a rejection comes from the
            // server.
            ToastUtil.show(activity.context, response.getMsg(), 2000);
        }
    }
}
