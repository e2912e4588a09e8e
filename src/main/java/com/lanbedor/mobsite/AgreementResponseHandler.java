/*
 * Handles the asynchronous reply to the agreement request on the order confirm page. Both outcomes
 * first close the activity's loading dialog. A successful reply is parsed twice, first as an
 * org.json object and then by fastjson into GetAgreementResp, and its content is passed to
 * showAgreementDialog. Encoding and JSON errors are only printed.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.order.GetAgreementResp;
import com.loopj.android.http.AsyncHttpResponseHandler;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取协议回调实现类
 * 
 */
final class AgreementResponseHandler extends AsyncHttpResponseHandler {

    final OrderConfirmActivity activity;

    AgreementResponseHandler(final OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only closes the loading dialog and shows no message.
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            JSONObject jsonObject;
            activity.loadingDialog.dismiss();
            // A body that is not valid JSON throws JSONException here. The method then ends after
            // printing, so neither dialog nor toast appears.
            jsonObject = new JSONObject(new String(responseBody, "UTF-8"));
            // A status other than 200 that reaches onSuccess is ignored once the dialog has
            // closed.
            if (statusCode == 200) {
                GetAgreementResp resp = JSON.parseObject(jsonObject.toString(), GetAgreementResp.class);
                if (resp != null && resp.getCode().intValue() == ResultCode.SUCCESS) {
                    // Only a code of 200 shows the agreement; any other reply shows its message.
                    activity.showAgreementDialog(resp.getContent());
                } else {
                    // A rejected reply with no message stays silent.
                    if (resp.getMsg() != null) {
                        Toast.makeText(activity, resp.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
