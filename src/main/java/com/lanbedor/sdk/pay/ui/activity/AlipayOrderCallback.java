/*
 * Handles the server's reply to an Alipay order request. A null reply gives a network-unavailable
 * toast, and a code other than 200 goes to handleErrorResponse and, if that returns false, to the
 * retry-failed page with the server message. On success it records the channel payment id as the
 * activity's order number and starts AlipayPayTask on a new thread, because the Alipay SDK call
 * blocks.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

final class AlipayOrderCallback implements ResponseListener {

	final DiliPayActivity activity;
	
	AlipayOrderCallback(DiliPayActivity activity) {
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
        Runnable runnable = new AlipayPayTask(this, body);
        Thread payThread = new Thread(runnable);
        // Set before start, so the new thread is guaranteed to see the order number: Thread.start
        // makes earlier writes visible to the thread it starts.
        activity.orderNo = body.channelPaymentId;
        payThread.start();
	}
}
