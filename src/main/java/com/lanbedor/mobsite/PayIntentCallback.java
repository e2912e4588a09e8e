/*
 * Payment callback for the order detail page that starts the returned payment intent for a result
 * under request code 101.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

/**
 * 订单详情支付结果回调
 * 
 */
final class PayIntentCallback implements PaymentResultListener {

    final OrderDetailActivity activity;

    PayIntentCallback(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Intent paymentIntent) {
        activity.startActivityForResult(paymentIntent, 101);
    }

}
