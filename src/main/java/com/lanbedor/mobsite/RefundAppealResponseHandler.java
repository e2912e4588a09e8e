/*
 * Handles the reply to a refund appeal submitted from DrawbackAppealActivity, and dismisses the
 * loading dialog first in both outcomes. A failure shows the no-network toast when nothing came
 * back or the device is offline, and the server-busy string otherwise. On HTTP 200 the JSON is
 * mapped to SubmitRefundAppealResp. A SUCCESS code opens DrawbackAppealSucActivity and closes this
 * screen, while any other code shows the server's message if one is present and still closes the
 * screen.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitRefundAppealResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;

final class RefundAppealResponseHandler extends AsyncHttpResponseHandler {
    final DrawbackAppealActivity activity;

    RefundAppealResponseHandler(DrawbackAppealActivity drawbackAppealActivity) {
        super();
        activity = drawbackAppealActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.loadingDialog.dismiss();
        // Status 0 with null headers means no HTTP response arrived at all.
        if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showToast(activity.getString(R.string.server_busy));
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.loadingDialog.dismiss();
        try {
            String respJson = new String(responseBody, "UTF-8");
            // Parsing into a JSONObject first sends a malformed body to the JSONException branch,
            // where it is logged and the server-busy message is shown.
            JSONObject respObj = new JSONObject(respJson);

            // Only status 200 is acted on. Any other success status leaves the screen open with no
            // toast.
            switch (statusCode) {
                case 200: {
                    final SubmitRefundAppealResp resp = JSON.parseObject(respObj.toString(),
                            SubmitRefundAppealResp.class);
                    if (resp != null && resp.getCode() == ResultCode.SUCCESS) {
                        // The success screen is started before finish, so the user lands on it
                        // rather than on the screen below.
                        activity.startActivity(DrawbackAppealSucActivity.class);
                        activity.finish();
                    } else {
                        if (resp.getMsg() != null) {
                            AppUtils.showToast(resp.getMsg());
                            resp.getMsg();
                        }
                        activity.finish();
                    }
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch exists only for the checked exception.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body shows the server-busy message but, unlike the non-SUCCESS branch,
            // does not finish the screen.
            AppUtils.showToast(activity.getString(R.string.server_busy));
        }
    }
}
