/*
 * Handles the server's reply to a bound-card quick pay order. A null reply gives a
 * network-unavailable toast, and a non-200 code tries handleErrorResponse and falls back to the
 * retry-failed page with the server message.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;
import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;

final class UmpayBindPayCallback implements ResponseListener {

	final DiliPayActivity activity;
	
	UmpayBindPayCallback(DiliPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(Object response) {
		final ThirdPaymentOrder body = (ThirdPaymentOrder) response;
        if (body == null) {
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            return;
        } else if (!body.code.equals("200")) {
            if (!DiliPayActivity.handleErrorResponse(activity, body)) {
                DiliPayActivity.showRetryFailedPage(activity, body.msg);
            }
            return;
        }
        // Stores the order number first, then starts UmpayQuickPay's bound-card flow with the
        // reply's tradeNo, three null arguments, an empty UmpPayInfoBean and the literal 10000.
        activity.orderNo = body.channelPaymentId;
        UmpayQuickPay.requestPayWithBind(activity, body.resObj.tradeNo,
                null, null, null, new UmpPayInfoBean(), 10000);
	}
}
