/*
 * Handles the HTTP reply to saving a logistics order for FreightOrderActivity. Both callbacks do
 * nothing once the activity is finishing. Otherwise they close the wait dialog and then either act
 * on a successful parse or show a toast. The parsed SaveLogisticsOrderResp is kept in
 * activity.orderResponse, and the same object is passed to startPayment.
 */
package com.lanbedor.mobsite;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.SaveLogisticsOrderResp;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Saves a logistics order. After success, mode 1 goes on to payment and any other mode calls
 * showPaySuccess.
 */
public final class FreightOrderResponseHandler extends AsyncHttpResponseHandler {

    final FreightOrderActivity activity;
    final int mode;

    public FreightOrderResponseHandler(FreightOrderActivity freightOrderActivity, int orderMode) {
        activity = freightOrderActivity;
        mode = orderMode;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable error) {
        if (!activity.isFinishing()) {
            // dismissWaitDialog runs first on both success and failure.
            activity.dismissWaitDialog();
            ToastUtil.show(activity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 2000);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        if (!activity.isFinishing()) {
            activity.dismissWaitDialog();
            // When responseBody is null it is never turned into a String, and json keeps its
            // initial value.
            String json = "";
            if (responseBody != null)
                json = new String(responseBody);
            // A status other than 200 skips parsing and goes straight to the generic toast at the
            // end.
            if (statusCode == 200)
                try {
                    activity.orderResponse = JSON.parseObject(json, SaveLogisticsOrderResp.class);
                    // Success needs both a parsed object and a code of 200 inside it; an HTTP 200
                    // on its own is not enough.
                    if (activity.orderResponse != null && activity.orderResponse.getCode().intValue() == 200) {
                        if (mode == 1)
                            activity.startPayment(activity.orderResponse);
                        else
                            activity.showPaySuccess();
                        return;
                    }
                    // A failed code that has a server message shows that message. Without a
                    // message, control falls to the generic toast. The same happens for an
                    // exception while parsing, reading the code or starting the next step.
                    if (activity.orderResponse != null && !TextUtils.isEmpty(activity.orderResponse.getMsg())) {
                        ToastUtil.show(activity, activity.orderResponse.getMsg(), 2000);
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            ToastUtil.show(activity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 2000);
        }
    }
}
