/*
 * Handles the reply to a set-default-consignee request sent by SetDefaultConsigneeTask, and both
 * outcomes dismiss the owning adapter's loading dialog. On HTTP 200 it shows a toast and sends the
 * owner's handler an empty message with what = 2, so the owner reacts without any payload.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 设置默认提货人的请求回调类
 */
final class SetDefaultConsigneeHandler extends AsyncHttpResponseHandler {
    final SetDefaultConsigneeTask task;

    SetDefaultConsigneeHandler(final SetDefaultConsigneeTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
                                final byte[] responseBody, final Throwable error) {
        task.owner.loadingDialog.dismiss();
        // && binds tighter than ||, so the no-network toast appears when status 0 comes with null
        // headers or when no network is available. Other failures report the status code.
        if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("设置默认申请人失败,statusCode:" + statusCode);
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
                                final byte[] responseBody) {
        task.owner.loadingDialog.dismiss();

        // Success statuses other than 200 only close the dialog.
        if (statusCode == 200) {
            AppUtils.showLongToast("设置默认申请人成功");
            task.owner.handler.sendEmptyMessage(2);
        }
    }
}
