/*
 * Payment callback for a submitted order. It starts the payment intent from the confirm activity
 * held by its SubmitOrderResponseHandler, under request code 201.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

/**
 * 确认订单确认支付结果
 */
final class SubmitPayIntentCallback implements PaymentResultListener {

    final SubmitOrderResponseHandler callback;

    SubmitPayIntentCallback(final SubmitOrderResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Intent paymentIntent) {
        callback.activity.startActivityForResult(paymentIntent, 201);
    }

}
