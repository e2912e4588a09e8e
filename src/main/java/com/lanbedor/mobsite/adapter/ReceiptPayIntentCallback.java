/*
 * Receives the intent that PaymentLauncher.startPayment produces when receipt of a pay type 1
 * order is confirmed. It records the order as the adapter's pendingOrder and launches the intent
 * under request code 1001. The adapter's 1001 branch then posts the confirmation for pendingOrder
 * with the returned pay token.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;

import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.payment.PaymentResultListener;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

/**
 * 收款结果回调
 */
final class ReceiptPayIntentCallback implements PaymentResultListener {

    /**
     * 拥有者
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 订单
     */
    final LogisticsOrderResp order;

    ReceiptPayIntentCallback(LogisticsOrderAdapter adapter, LogisticsOrderResp order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onResult(Intent payResult) {
        // 启动确认收货界面，并传递
        this.adapter.pendingOrder = this.order;
        // pendingOrder must already be set here, because the 90000 result reads its order ID
        // without a null check.
        this.adapter.handleRequest(new IntentRequest(payResult, 1001));
    }

} // end ReceiptPayIntentCallback
