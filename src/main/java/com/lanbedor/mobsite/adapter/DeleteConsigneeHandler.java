/*
 * Handles the reply to a delete-consignee request sent by DeleteConsigneeTask, and both outcomes
 * dismiss the owning adapter's loading dialog. On HTTP 200 it shows a toast and sends the owner's
 * handler a message with what = 1, carrying the deleted consignee's id.
 */
package com.lanbedor.mobsite.adapter;

import android.os.Message;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.cart.DelConsigneeReq;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 删除提货人的请求回调类
 */
final class DeleteConsigneeHandler extends AsyncHttpResponseHandler {
    final DeleteConsigneeTask task;

    DeleteConsigneeHandler(final DeleteConsigneeTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
                                final byte[] responseBody, final Throwable error) {
        task.owner.loadingDialog.dismiss();
        // && binds tighter than ||, so the no-network toast appears when status 0 comes with null
        // headers or when no network is available. Other failures show the status code.
        if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            AppUtils.showLongToast("删除提货人失败,statusCode:" + statusCode);
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
                                final byte[] responseBody) {
        task.owner.loadingDialog.dismiss();

        // Any success status other than 200 only dismisses the dialog.
        if (statusCode == 200) {
            AppUtils.showLongToast("删除提货人成功");
            final Message message = task.owner.handler.obtainMessage();
            message.what = 1;
            // The task's request must be a DelConsigneeReq for this cast to hold.
            message.obj = ((DelConsigneeReq) task.request).getId();

            task.owner.handler.sendMessage(message);
        }
    }
}
