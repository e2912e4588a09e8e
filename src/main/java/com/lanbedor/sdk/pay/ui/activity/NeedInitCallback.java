/*
 * Handles the reply that decides which fragment DiliPayActivity shows first. A null reply or a
 * code other than "200" sets result 1001, shows a toast and finishes the activity. On "200", a
 * true needInit shows the channel fragment; otherwise the pay fragment is shown.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.NeedInitModel;

final class NeedInitCallback implements ResponseListener {
    final DiliPayActivity activity;

    NeedInitCallback(DiliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        NeedInitModel result = (NeedInitModel) response;
        if (result == null) {
            activity.setResult(1001);
            ToastUtil.show(activity, "网络不可用，请检查你的网络连接");
            activity.finish();
        } else {
            if (!result.code.equals("200")) {
                activity.setResult(1001);
                ToastUtil.show(activity, result.msg);
                activity.finish();
            } else {
                if (result.needInit) {
                    DiliPayActivity.showChannelFragment(activity);
                } else {
                    DiliPayActivity.showPayFragment(activity);
                }
            }
        }
    }
}
