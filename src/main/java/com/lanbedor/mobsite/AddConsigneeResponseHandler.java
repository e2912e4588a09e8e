/*
 * Handles the server's reply to the add-consignee POST sent by ConsigneeAddRunnable, and reaches
 * the editing activity through that task to dismiss its loading dialog and show toasts. On failure
 * it separates a lost connection from other errors. On success it decodes the body as UTF-8 JSON
 * and maps it to AddConsigneeResp with fastjson. It closes the activity only when the HTTP status
 * is 200 and the result code is SUCCESS.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddConsigneeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;

final class AddConsigneeResponseHandler extends AsyncHttpResponseHandler {
    final ConsigneeAddRunnable submitTask;

    AddConsigneeResponseHandler(ConsigneeAddRunnable consigneeAddRunnable) {
        super();
        submitTask = consigneeAddRunnable;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        submitTask.activity.loadingDialog.dismiss();
        // Status 0 with null headers means no HTTP response arrived at all, so that case is
        // reported as a network problem, the same as the device being offline.
        if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("添加提货人失败");
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        submitTask.activity.loadingDialog.dismiss();
        try {
            String respJson = new String(responseBody, "UTF-8");
            JSONObject respObj = new JSONObject(respJson);
            AddConsigneeResp resp = JSON.parseObject(respObj.toString(), AddConsigneeResp.class);
            // A non-SUCCESS code shows the failure toast whatever the HTTP status is. The success
            // branch below also needs status 200, so a SUCCESS code with another status leaves the
            // screen open and shows no toast.
            if (resp.getCode() != ResultCode.SUCCESS) {
                AppUtils.showLongToast("添加提货人失败");
            }
            switch (statusCode) {
                case 200: {
                    if (resp.getCode() == ResultCode.SUCCESS) {
                        AppUtils.showLongToast("添加提货人成功");
                        submitTask.activity.finish();
                    }
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch exists only for the checked exception. A
            // malformed body is logged below with no toast, and the loading dialog is already
            // dismissed.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
