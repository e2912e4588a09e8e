/*
 * HTTP response handler for VerifierButton's send-code request. On failure it restores the
 * button's idle look, resets the countdown to 180 and shows either a no-network toast or a
 * network-error toast. On success it parses the JSON body, then either starts the countdown task
 * or re-enables the button with a message.
 */
package com.lanbedor.mobsite.widget;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class SendCodeResponseHandler extends AsyncHttpResponseHandler {
    final VerifierButton button;

    SendCodeResponseHandler(VerifierButton owner) {
        super();
        button = owner;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], byte responseBody[],
            Throwable error) {
        button.setEnabled(true);
        button.setText("重获验证码");
        button.setBackgroundResource(R.drawable.yanzhengmaborder);
        button.setTextColor(button.getResources().getColor(R.color.registe_text_color));
        button.countdown = 180;
        // A zero status with no headers, or no available network, is reported as the device being
        // offline; anything else is reported as a network error.
        if ((statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable())) {
            // 无网络
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            // 服务器异常
            ToastUtil.show(button.context, "网络异常", 2000);
        }

    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        try {
            SendVeriCodeResp veriCodeResp = JSON.parseObject(new String(responseBody,
                    "UTF-8"), SendVeriCodeResp.class);
            // A null parse result shows the server-busy text and re-enables the button so the user
            // can try again.
            if (veriCodeResp == null) {
                ToastUtil.show(button.context, button.getResources().getString(
                        R.string.server_busy), 2000);
                button.setEnabled(true);
            } else if (statusCode == 200 && veriCodeResp.getCode().intValue() == ResultCode.SUCCESS) {
                long delayMillis = 0;
                button.handler.postDelayed(button.countdownTask, delayMillis);
            } else {
                ToastUtil.show(button.context, veriCodeResp.getMsg(),
                        2000);
                button.setEnabled(true);
            }
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

    }
}
