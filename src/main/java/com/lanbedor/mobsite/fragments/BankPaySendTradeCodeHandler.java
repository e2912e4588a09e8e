package com.lanbedor.mobsite.fragments;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the sendTradeCode reply. It holds the fragment only to reach its loading dialog.
 */
final class BankPaySendTradeCodeHandler extends AsyncHttpResponseHandler {
    final BankPayFragment fragment;

    BankPaySendTradeCodeHandler(BankPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        JSONObject json;
        SendTradeCodeResp resp;
        try {
            // The body is decoded as UTF-8 and must be a JSON object. Parse errors are
            // printed, close the dialog and show a toast.
            json = new JSONObject(new String(body, "UTF-8"));
            if (statusCode == 200) {
                fragment.loadingDialog.dismiss();
                // Fastjson maps the JSON onto SendTradeCodeResp. A null result shows a toast, and
                // a code other than success the server's message, in place of the success message.
                resp = JSON.parseObject(json.toString(),
                        SendTradeCodeResp.class);
                if (resp == null) {
                    Toast.makeText(BaseApplication.getAppContext(), "响应为空",
                            Toast.LENGTH_SHORT).show();
                } else if (resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
                    AppUtils.showLongToast(resp.getMsg());
                } else {
                    AppUtils.showLongToast("已发送到手机,请注意查收");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.loadingDialog.dismiss();
            Toast.makeText(BaseApplication.getAppContext(), "响应格式错误",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
            Throwable e) {
        // Any failure closes the dialog and shows no message.
        fragment.loadingDialog.dismiss();
    }
}
