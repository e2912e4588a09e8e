/*
 * On a page change in the my orders pager, it slides the indicator from the old tab to the new
 * one, reloads the selected MyOrderListFragment's orders and recolours the tabs. The offset and
 * per-tab step come from OrdersLayoutListener, and currentTab is shared with it.
 */
package com.lanbedor.mobsite;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanbedor.mobsite.fragments.MyOrderListFragment;

/**
 * "我的订单"页面切换事件
 */
final class OrdersPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MyOrdersActivity activity;

    OrdersPageChangeListener(final MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int selected) {
        // Positions at or beyond the fragment cache size are ignored.
        if (selected < activity.fragmentsByState.size()) {
            // Example: with an offset of 0 and a step of 100, moving from tab 1 to tab 3 animates
            // x from 100 to 300.
            float fromXDelta = activity.scrollOffset + activity.lastSelectedTab * activity.currentTab;
            float toXDelta = activity.scrollOffset + activity.lastSelectedTab * selected;
            Animation slideIndicatorAnim = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
            // Set only after both deltas are computed, because fromXDelta needs the old tab.
            activity.currentTab = selected;
            slideIndicatorAnim.setFillAfter(true);
            slideIndicatorAnim.setDuration(300);
            activity.selectedIndicator.startAnimation(slideIndicatorAnim);

            MyOrderListFragment ordersF = activity.fragmentsByState.get(selected);
            ordersF.loadOrders(true, true);
            activity.updateTabColors();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
// noop
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
// noop
    }
}
