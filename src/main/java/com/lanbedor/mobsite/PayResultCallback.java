/*
 * Payment callback created by PayButtonClickListener. It starts the payment intent through that
 * listener's activity and expects a result under request code 301.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

/**
 * 订单详情“立即支付”结果回调
 * 
 */
final class PayResultCallback implements PaymentResultListener {

    final PayButtonClickListener parent;

    PayResultCallback(final PayButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Intent paymentIntent) {
        parent.activity.startActivityForResult(paymentIntent, 301);
    }

}
