/*
 * Switches LogisticsShopListActivityV2 to its line tab. It marks the left header tag as selected
 * and creates the line-type list fragment on first use. It then swaps that fragment into the
 * content area.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.LogisticsShopListFragment;

final class LogisticsShopTabOneClickListener implements View.OnClickListener {
    final LogisticsShopListActivityV2 activity;

    LogisticsShopTabOneClickListener(LogisticsShopListActivityV2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Tapping the tab that is already shown does nothing.
        if(LogisticsShopListActivityV2.LINE_TYPE.equals(activity.fragmentType)) {
            return;
        }

        activity.fragmentType = LogisticsShopListActivityV2.LINE_TYPE;
        activity.setHeaderBarTagLeftState(true, false);
        activity.setHeaderBarTagRightState(false, false);
        // The fragment is built once and reused. Its filter and listener are set only here, so
        // later changes to the activity's city or date fields are not passed on by this listener.
        if(activity.logisticsFragment == null) {
            activity.logisticsFragment = LogisticsShopListFragment.newInstance(activity.getIntent().getStringExtra(LogisticsShopListActivityV2.TYPE_KEY), LogisticsShopListActivityV2.LINE_TYPE);
            activity.logisticsFragment.setFilter(activity.fromCityId, activity.startDate, activity.toCityId, activity.endDate);
            activity.logisticsFragment.filterListener = activity.resultListener;
        }

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.logistics_content, activity.logisticsFragment).commitAllowingStateLoss();
    }
}
