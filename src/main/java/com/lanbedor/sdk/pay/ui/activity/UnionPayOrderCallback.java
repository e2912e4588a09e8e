/*
 * Handles the server's reply to a UnionPay order. Null and non-200 replies are treated as in the
 * other order callbacks (a toast, or handleErrorResponse then the retry-failed page), and a 200
 * reply starts the UnionPay plugin.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;
import com.unionpay.uppay.PayActivity;

final class UnionPayOrderCallback implements ResponseListener {
	
	final DiliPayActivity activity;
	
	UnionPayOrderCallback(DiliPayActivity activity) {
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
        // Passes the reply's uppOrderId and the mode string "00" to UPPayAssistEx.startPayByJAR,
        // with PayActivity as the activity class and the two other arguments null.
        com.unionpay.UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, body.resObj.uppOrderId, "00");
	}
	
}
