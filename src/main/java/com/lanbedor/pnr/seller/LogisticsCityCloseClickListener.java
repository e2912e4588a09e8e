/*
 * Close button for the city picker: hides the soft keyboard first, then finishes the screen
 * without setting a result.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class LogisticsCityCloseClickListener implements View.OnClickListener {
    final LogisticsShopChooseCityActivity activity;

    LogisticsCityCloseClickListener(LogisticsShopChooseCityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        LogisticsShopChooseCityActivity.hideSoftInput(activity);
        activity.finish();
    }
}
