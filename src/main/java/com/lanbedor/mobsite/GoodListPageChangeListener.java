/*
 * Keeps GoodListActivity in step with its ViewPager: selecting a page stores it as currentIndex,
 * updates the tabs and reloads the products, while the scroll callbacks do nothing.
 */
package com.lanbedor.mobsite;

final class GoodListPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final GoodListActivity activity;

    GoodListPageChangeListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions that are not below fragments.size() are ignored; with two cached fragments,
        // selecting position 2 changes nothing.
        if(position < activity.fragments.size()) {
            activity.currentIndex = position;
            activity.updateTabs();
            activity.loadProducts(activity.buildSearchRequest());
        }
    }
}
