/*
 * Handles the server reply to the cancel-waybill request that CancelOrderClickListener posts,
 * reaching the adapter through that listener's adapter field. Both outcomes hide the adapter's
 * loading dialog if it is showing and then show a toast. Only success then passes an EmptyRequest
 * to the adapter's handleRequest.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 取消订单发送回调
 */
final class CancelOrderCallback extends ReportingJsonHandler<BaseResp> {

    /**
     * 拥有者
     */
    final CancelOrderClickListener owner;

    CancelOrderCallback(CancelOrderClickListener owner, Class<BaseResp> responseClass) {
        super(responseClass);
        this.owner = owner;
    }

    @Override
    public final void onResponse(BaseResp data) {
        // The dialog may never have been created, so it is checked for null before dismissing.
        if (this.owner.adapter.loadingDialog != null && this.owner.adapter.loadingDialog.isShowing()) {
            this.owner.adapter.loadingDialog.dismiss();
        }
        ToastUtil.show(this.owner.adapter.activity, "运单取消成功");
        this.owner.adapter.handleRequest(new EmptyRequest());
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        if (this.owner.adapter.loadingDialog != null && this.owner.adapter.loadingDialog.isShowing()) {
            this.owner.adapter.loadingDialog.dismiss();
        }
        // The server's error text is not added here; the toast always uses the fixed failure
        // message.
        ToastUtil.show(this.owner.adapter.activity, "取消订单失败");
    }

} // end CancelOrderCallback
