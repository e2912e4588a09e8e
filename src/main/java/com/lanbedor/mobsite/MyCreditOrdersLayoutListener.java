/*
 * Runs after a layout pass, when view sizes are known. It stores the selected indicator's width
 * and x position on the activity, then moves the pager to the page currentTab.
 */
package com.lanbedor.mobsite;

import android.view.ViewTreeObserver;

final class MyCreditOrdersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MyCreditOrdersActivity activity;

    MyCreditOrdersLayoutListener(MyCreditOrdersActivity parent) {
        activity = parent;
    }

    @Override
    public final void onGlobalLayout() {
        activity.lastSelectedTab = activity.selectedIndicator.getWidth();
        activity.scrollOffset = activity.selectedIndicator.getX();
        activity.viewPager.setCurrentItem(activity.currentTab);
    }
}
