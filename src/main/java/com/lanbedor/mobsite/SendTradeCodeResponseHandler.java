/*
 * Handles the reply to a send-trade-code request on the order detail page. A 200 reply is decoded
 * as UTF-8, parsed by fastjson into SendTradeCodeResp and reported to the user with a toast. Any
 * exception during parsing is caught and printed.
 */
package com.lanbedor.mobsite;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeResp;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 发送交易号响应实现类
 * 
 */
final class SendTradeCodeResponseHandler extends AsyncHttpResponseHandler {

    final OrderDetailActivity activity;

    SendTradeCodeResponseHandler(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure closes the dialog without a message.
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseStr = new String(responseBody, "UTF-8");
            if (statusCode == 200) {
                // The loading dialog is dismissed in onSuccess only when the status is 200.
                activity.loadingDialog.dismiss();
                SendTradeCodeResp resp = JSON.parseObject(responseStr.toString(), SendTradeCodeResp.class);
                if (resp == null) {
                    // A null parse result gets a short toast and a code other than success the
                    // server's message; otherwise the user is told the code was sent.
                    Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
                } else if (resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
                    AppUtils.showLongToast(resp.getMsg());
                } else {
                    AppUtils.showLongToast("已发送到手机,请注意查收");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
