/*
 * Switches LogisticsShopListActivityV2 to its name tab. It marks the right header tag as selected
 * and creates the name-type list fragment on first use. It then swaps that fragment into the
 * content area.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.LogisticsShopListFragment;

final class LogisticsShopTabTwoClickListener implements View.OnClickListener {
    final LogisticsShopListActivityV2 activity;

    LogisticsShopTabTwoClickListener(LogisticsShopListActivityV2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Tapping the tab that is already shown does nothing.
        if(LogisticsShopListActivityV2.NAME_TYPE.equals(activity.fragmentType)) {
            return;
        }

        activity.fragmentType = LogisticsShopListActivityV2.NAME_TYPE;
        activity.setHeaderBarTagRightState(true, false);
        activity.setHeaderBarTagLeftState(false, false);
        // Built once and reused. storeName takes searchKey only at creation, so a later search key
        // is not passed on by this listener.
        if(activity.shopFragment == null) {
            activity.shopFragment = LogisticsShopListFragment.newInstance(activity.getIntent().getStringExtra(LogisticsShopListActivityV2.TYPE_KEY), LogisticsShopListActivityV2.NAME_TYPE);
            activity.shopFragment.storeName = activity.searchKey;
            activity.shopFragment.filterListener = activity.resultListener;
        }

        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.logistics_content, activity.shopFragment).commitAllowingStateLoss();
    }
}
