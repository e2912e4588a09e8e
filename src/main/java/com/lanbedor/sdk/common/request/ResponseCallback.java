/*
 * Volley success handler that dismisses the loading dialog while the activity is alive and passes
 * non-null responses to the listener.
 */
package com.lanbedor.sdk.common.request;

import com.android.volley.Response.Listener;
import com.lanbedor.sdk.common.util.ToastUtil;

final class ResponseCallback implements Listener {
    final NetworkRequest owner;

    ResponseCallback(NetworkRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()
                && owner.isActivityAlive()) {
            owner.loadingDialog.dismiss();
            // Cleared so that a later fetch can open a fresh dialog.
            owner.loadingDialog = null;
        }
        // A null parsed response shows an error toast instead, and the listener is not called.
        if (response == null) {
            ToastUtil.show(owner.context, "网络访问异常，请稍后重试");
        } else {
            if (owner.listener != null) {
                owner.listener.onResponse(response);
            }
        }
    }
}
