/*
 * Handles the HTTP reply to a request for an SMS verification code, reading and driving the fields
 * of the CashVerifierButton it was built with. A transport failure or an unparsable body puts the
 * button back into a usable state with a toast. A reply whose HTTP status and body code are both
 * 200 starts the button's countdown, shows the masked-phone tip and hands the raw bytes to the
 * button's listener.
 */
package com.lanbedor.pnr.seller.componets;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 发送验证码的回调
 */
final class CashVerifierCallback extends ApiResponseHandler {
    final CashVerifierButton button;

    CashVerifierCallback(CashVerifierButton button) {
        this.button = button;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        this.button.resetState();
        ToastUtil.show(this.button.context, this.button.getResources().getString(R.string.server_busy), 2000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            // The body is decoded as UTF-8, a charset every Java platform must support, so the
            // catch below is not expected to run in practice.
            BaseResponse resp = JSON.parseObject(new String(bytes, "UTF-8"), BaseResponse.class);
            if (resp == null) {
                ToastUtil.show(this.button.context, this.button.getResources().getString(R.string.server_busy), 2000);
                this.button.setEnabled(true);
            } else {
                // Both the HTTP status and the body's own code must be 200; an HTTP 200 carrying
                // code 500 falls to the else branch and shows the server's message.
                if (statusCode == 200 && resp.getCode() == 200) {
                    // A zero delay runs the countdown task on the handler's next turn, so the
                    // countdown starts at once.
                    this.button.handler.postDelayed(this.button.countdownTask, 0);    // 设置按键状态
                    this.button.countdownView.setText(this.button.context.getString(R.string.cash_pwd_reset_sms_tip, AppUtils.maskPhoneNumber(this.button.phoneNumber)));

                    if (this.button.listener != null) {
                        this.button.listener.onData(bytes);
                    }

                } else {
                    ToastUtil.show(this.button.context, resp.getMsg(), 2000);
                    this.button.setEnabled(true);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
