/*
 * Handles the reply to the confirm-receipt request that LogisticsOrderAdapter.onActivityResult
 * posts with a pay token under request code 1001. On success it hides the loading dialog, shows a
 * toast and opens the receipt result screen under code 1004. It keeps pendingOrder, because the
 * adapter can open the driver-rating fragment from it. On failure it clears pendingOrder, hides
 * the dialog and shows a toast with the server message when there is one.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 确认订单回调
 */
final class ReceiptConfirmCallback extends ReportingJsonHandler<BaseResp> {

    /**
     * 拥有者
     */
    final LogisticsOrderAdapter adapter;

    ReceiptConfirmCallback(LogisticsOrderAdapter adapter, Class<BaseResp> responseClass) {
        super(responseClass);
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(BaseResp data) {
        if (this.adapter.loadingDialog != null && this.adapter.loadingDialog.isShowing()) {
            this.adapter.loadingDialog.dismiss();
        }
        ToastUtil.show(this.adapter.activity, "确认收货成功");

        // For request code 1004, the adapter treats result 10001 as a request to rate the driver
        // and passes an EmptyRequest to handleRequest for any other result.
        LogisticsResultBuilder resultBuilder = new LogisticsResultBuilder();
        resultBuilder.headerTitle = "收货成功";
        resultBuilder.title = "收货成功";
        resultBuilder.successful = true;
        resultBuilder.blueTheme = false;
        resultBuilder.positiveText = "立即评价司机";
        resultBuilder.negativeText = "确定";
        Intent successIntent = new Intent(adapter.activity, LogisticsOrderResultActivity.class);
        successIntent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
                resultBuilder.build());
        // pendingOrder is left untouched here so the 1004 branch can still read it.
        this.adapter.handleRequest(new IntentRequest(successIntent, 1004));
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        // pendingOrder is cleared first, so a failed confirmation leaves no order for a later
        // result code to act on.
        this.adapter.pendingOrder = null;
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

} // end ReceiptConfirmCallback
