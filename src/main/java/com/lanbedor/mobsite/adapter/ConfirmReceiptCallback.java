/*
 * Handles the reply to the direct confirm-receipt request that
 * LogisticsOrderAdapter.confirmReceipt sends for pay type 2 orders. Both outcomes hide the
 * adapter's loading dialog if it is showing. Success shows a toast and passes an EmptyRequest to
 * handleRequest. Failure shows a toast with the server's message when one is given.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 确认订单回调
 */
final class ConfirmReceiptCallback extends ReportingJsonHandler<BaseResp> {

    /**
     * 拥有者
     */
    final LogisticsOrderAdapter adapter;

    ConfirmReceiptCallback(LogisticsOrderAdapter adapter, Class<BaseResp> responseClass) {
        super(responseClass);
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(BaseResp data) {
        if (this.adapter.loadingDialog != null && this.adapter.loadingDialog.isShowing()) {
            this.adapter.loadingDialog.dismiss();
        }
        ToastUtil.show(this.adapter.activity, "确认收货成功");

        // This path never touches pendingOrder, unlike the pay-token confirmation handled by
        // ReceiptConfirmCallback.
        this.adapter.handleRequest(new EmptyRequest());
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        if (this.adapter.loadingDialog != null && this.adapter.loadingDialog.isShowing()) {
            this.adapter.loadingDialog.dismiss();
        }
        String errorContent;
        // A null message gives the plain failure text; otherwise the server text follows a colon
        // after it.
        if (errorMessage != null) {
            errorContent = "确认收货失败:" + errorMessage;
        } else {
            errorContent = "确认收货失败";
        }
        ToastUtil.show(this.adapter.activity, errorContent);
    }

} // end ConfirmReceiptCallback
