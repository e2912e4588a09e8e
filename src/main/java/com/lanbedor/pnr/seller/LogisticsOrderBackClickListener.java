/*
 * Routes the back button of the logistics order detail screen to onBackPressed, so it acts like
 * the system back key.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class LogisticsOrderBackClickListener implements View.OnClickListener {
    final LogisticsOrderDetailActivity activity;

    LogisticsOrderBackClickListener(LogisticsOrderDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
