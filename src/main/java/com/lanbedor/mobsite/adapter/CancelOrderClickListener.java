/*
 * Click handler for the confirm button of the cancel-waybill dialog built by
 * LogisticsOrderAdapter.showCancelOrderDialog. It closes the dialog, shows the adapter's loading
 * dialog and posts a cancel request for the captured order ID. CancelOrderCallback later hides
 * that loading dialog.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.CancelLogisticsOrderReq;

/**
 * 取消订单点击事件
 */
final class CancelOrderClickListener implements View.OnClickListener {

    /**
     * Adapter
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 对话框
     */
    final CommonDialog dialog;
    // 订单ID
    final long orderId;

    CancelOrderClickListener(LogisticsOrderAdapter adapter, CommonDialog dialog, long orderId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // Must run before the post so that loadingDialog exists and is showing when the callback
        // tries to dismiss it.
        this.adapter.showLoading();
        CancelLogisticsOrderReq cancelReq = new CancelLogisticsOrderReq();
        // The ID was fixed when the dialog was built, so the request cancels that order and no
        // other.
        cancelReq.setId(orderId);
        // 发送取消请求
        ApiClient.postJson(this.adapter.activity, "/mobsiteApp/buyer/logistics/cancelLogisticsOrder.do", cancelReq,
                new CancelOrderCallback(this, BaseResp.class));
    }

} // end CancelOrderClickListener
