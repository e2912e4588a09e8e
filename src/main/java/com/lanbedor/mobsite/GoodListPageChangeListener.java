package com.lanbedor.mobsite;

final class GoodListPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final GoodListActivity activity;

    GoodListPageChangeListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Positions not yet in the fragment cache are ignored. Otherwise the tab becomes current
        // and products reload.
        if(i < activity.fragments.size()) {
            activity.currentIndex = i;
            activity.updateTabs();
            activity.loadProducts(activity.buildSearchRequest());
        }
    }
}
