/*
 * Acts on the server's reply to a payment status query. A null reply gives a network-unavailable
 * toast, and a non-200 code or hasPaid false opens the retry-failed page with no message.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ChannelPaymentResult;

final class PaymentResultCallback implements ResponseListener {

	final DiliPayActivity activity;
	
	PaymentResultCallback(DiliPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		final ChannelPaymentResult body = (ChannelPaymentResult) response;
		if (body == null) {
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            return;
        } else if (!body.code.equals("200")) {
        	DiliPayActivity.showRetryFailedPage(activity, null);
            return;
        } else if (!body.hasPaid) {
        	DiliPayActivity.showRetryFailedPage(activity, null);
            return;
        } else {
            // When balance payment is allowed, the payment detail must also report paid. For
            // example, hasPaid true with paymentDetail null or unpaid opens the retry page with a
            // note that a successful payment goes to the account balance. In every other paid
            // case, or when balance is not allowed, the confirm fragment is shown.
            if (activity.balanceAllowed) {
                if (null == body.paymentDetail || !body.paymentDetail.hasPaid) {
                	DiliPayActivity.showRetryFailedPage(activity, "如果你本次付款成功，付款金额会进入你的示例支付账户余额。");
                    return;
                } else {
                    activity.showConfirmFragment();
                    return;
                }
            }
            activity.showConfirmFragment();
        }
	}
	
}
