/*
 * Handles the reply to the update-consignee POST sent by ConsigneeUpdateRunnable, reaching the
 * editing activity through that task and dismissing its loading dialog first on both paths. A
 * failure is reported as a network problem when nothing came back or the device is offline, and as
 * an update failure otherwise. On success the UTF-8 body is mapped to UpdateConsigneeResp. A
 * non-SUCCESS code shows the server's own message, and only a SUCCESS code together with HTTP 200
 * shows the success toast and finishes the activity.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.cart.UpdateConsigneeResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;

final class UpdateConsigneeResponseHandler extends AsyncHttpResponseHandler {
    final ConsigneeUpdateRunnable submitTask;

    UpdateConsigneeResponseHandler(ConsigneeUpdateRunnable consigneeUpdateRunnable) {
        super();
        submitTask = consigneeUpdateRunnable;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        submitTask.activity.loadingDialog.dismiss();
        // Status 0 with null headers means the request got no HTTP response at all.
        if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("修改提货人失败");
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        submitTask.activity.loadingDialog.dismiss();
        try {
            String respJson = new String(responseBody, "UTF-8");
            // A malformed body raises JSONException and shows a failure toast.
            JSONObject respObj = new JSONObject(respJson);
            UpdateConsigneeResp resp = JSON.parseObject(respObj.toString(), UpdateConsigneeResp.class);
            // The server's msg is shown here rather than a fixed text. This happens whatever the
            // HTTP status is.
            if (resp.getCode() != ResultCode.SUCCESS) {
                AppUtils.showLongToast(resp.getMsg());
            }
            switch (statusCode) {
                case 200: {
                    if (resp.getCode() == ResultCode.SUCCESS) {
                        AppUtils.showLongToast("修改提货人成功");
                        submitTask.activity.finish();
                    }
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch exists only for the checked exception and
            // shows no toast.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showLongToast("修改提货人失败");
        }
    }
}
