/*
 * On dismissal, clears the activity's SKU selection unless pendingRefresh is set, as the buy
 * button sets it before starting login. It then always resets pendingRefresh, so each setting
 * skips exactly one clear.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;

final class LoginDismissListener implements DialogInterface.OnDismissListener {
    final GoodsDetailActivity activity;

    LoginDismissListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!activity.pendingRefresh) {
            activity.clearSkuSelection();
        }
        activity.pendingRefresh = false;
    }

}
