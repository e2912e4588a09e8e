/*
 * Handles the server's reply to a WeChat order request. A null reply gives a network-unavailable
 * toast, and a non-200 code ends in the error handling described below.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.factory.WeChatPayLauncher;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

/**
 * Handles the WeChat order response. handleErrorResponse runs first, and showRetryFailedPage is used only
 * when it returns false.
 */
final class ChannelPaymentCallback implements ResponseListener {

	final DiliPayActivity activity;
	
	ChannelPaymentCallback(DiliPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(Object response) {
		final ThirdPaymentOrder body = (ThirdPaymentOrder) response;
        if (null == body) {
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            return;
        } else if (!body.code.equals("200")) {
            if (!DiliPayActivity.handleErrorResponse(activity, body)) {
                DiliPayActivity.showRetryFailedPage(activity, body.msg);
            }
            return;
        }
        // The channel payment id is stored as the order number before WeChat is launched. The
        // resObj from the reply is passed on unchanged to WeChatPayLauncher.
        activity.orderNo = body.channelPaymentId;
        WeChatPayLauncher.sendWeChatPay(activity, body.resObj);
	}
}
