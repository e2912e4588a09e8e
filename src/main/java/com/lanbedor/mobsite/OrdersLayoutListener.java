/*
 * Runs after layout. It stores the indicator's width as the per-tab step and its x as the start
 * offset, then shows the page held in currentTab.
 */
package com.lanbedor.mobsite;

import android.view.ViewTreeObserver;

/**
 * "我的订单"页面元素完成布局后的回调实现类
 */
final class OrdersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MyOrdersActivity activity;

    OrdersLayoutListener(final MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Width and x are read only after layout, when they hold measured values.
        activity.lastSelectedTab = activity.selectedIndicator.getWidth();
        activity.scrollOffset = activity.selectedIndicator.getX();
        activity.viewPager.setCurrentItem(activity.currentTab);
    }
}
