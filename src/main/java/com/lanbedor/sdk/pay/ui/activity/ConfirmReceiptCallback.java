/*
 * Handles the partner check reply for ConfirmReceiptActivity. A null reply sets result 40000 with
 * a network-unavailable message, shows it as a toast and finishes. A code other than "200" does
 * the same using the server's message. A "200" reply changes nothing, so the screen stays open for
 * password entry.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.content.Intent;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

final class ConfirmReceiptCallback implements ResponseListener {
    final ConfirmReceiptActivity activity;

    ConfirmReceiptCallback(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        if (apiResponse == null) {
            Intent intent = new Intent();
            intent.putExtra("result_failed_msg", "网络不可用，请检查你的网络连接");
            activity.setResult(40000, intent);
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            activity.finish();
        } else {
            if (!apiResponse.code.equals("200")) {
                Intent intent = new Intent();
                intent.putExtra("result_failed_msg", apiResponse.msg);
                activity.setResult(40000, intent);
                ToastUtil.show(activity, apiResponse.msg);
                activity.finish();
            }
        }
    }
}
