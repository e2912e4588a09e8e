package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

/**
 * Reply to the first request of DiliPayActivity. A null reply or any code other than "200"
 * finishes with result 1001. Success continues with requestAccountInfo.
 */
final class DiliPayCallback implements ResponseListener {
    final DiliPayActivity activity;

    DiliPayCallback(DiliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        if (apiResponse == null) {
            activity.setResult(1001);
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            activity.finish();
        } else {
            if (!apiResponse.code.equals("200")) {
                activity.setResult(1001);
                ToastUtil.show(activity, apiResponse.msg);
                activity.finish();
            } else {
                DiliPayActivity.requestAccountInfo(activity);
            }
        }
    }
}
