/*
 * Receives the payment intent produced by PaymentLauncher.payTrades for one order. It records that
 * order as the adapter's pendingOrder and launches the intent under request code 1000, which
 * LogisticsOrderAdapter.onActivityResult treats as the payment result.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;

import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.payment.PaymentResultListener;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

/**
 * 付款结果回调
 */
final class PayIntentCallback implements PaymentResultListener {

    /**
     * 拥有者
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 订单
     */
    final LogisticsOrderResp order;

    PayIntentCallback(LogisticsOrderAdapter adapter, LogisticsOrderResp order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onResult(Intent payResult) {
        // 启动付款界面，并传递
        this.adapter.pendingOrder = this.order;
        // pendingOrder is set before the launch because the 1002 and 1003 result branches read it
        // later.
        this.adapter.handleRequest(new IntentRequest(payResult, 1000));
    }

} // end PayIntentCallback
