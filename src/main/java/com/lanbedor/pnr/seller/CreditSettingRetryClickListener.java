/*
 * Retry handler for the credit settings screen's VIP list that reloads the page the screen is
 * currently on.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class CreditSettingRetryClickListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    CreditSettingRetryClickListener(CreditSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.loadVips(activity.currentPage);
    }
}
