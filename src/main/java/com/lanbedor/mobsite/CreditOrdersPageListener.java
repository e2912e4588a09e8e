/*
 * Reacts to page changes in the credit orders pager. It slides the selected-tab indicator from the
 * old tab to the new one, reloads the new page's order fragment and recolours the tabs. It reads
 * scrollOffset as the x origin and lastSelectedTab as the per-tab step, and it updates the shared
 * currentTab.
 */
package com.lanbedor.mobsite;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lanbedor.mobsite.fragments.OrderListFragment;

/**
 * "我的赊单"页面切换事件
 */
final class CreditOrdersPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MyCreditOrdersActivity activity;

    CreditOrdersPageListener(final MyCreditOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int selected) {
        if (selected < activity.fragmentsByState.size()) {
            // Example: with an offset of 10 and a step of 120, moving from tab 0 to tab 2 animates
            // x from 10 to 250.
            float fromXDelta = activity.scrollOffset + activity.lastSelectedTab * activity.currentTab;
            float toXDelta = activity.scrollOffset + activity.lastSelectedTab * selected;
            Animation slideIndicatorAnim = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
            // currentTab changes only after fromXDelta has used the old value.
            activity.currentTab = selected;
            slideIndicatorAnim.setFillAfter(true);
            slideIndicatorAnim.setDuration(300);
            activity.selectedIndicator.startAnimation(slideIndicatorAnim);

            OrderListFragment ordersF = activity.fragmentsByState.get(selected);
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
