package com.lanbedor.mobsite;

final class GoodListPageChangeListener implements android.support.v4.view.bb {
    final GoodListActivity activity;

    GoodListPageChangeListener(GoodListActivity goodlistactivity) {
        activity = goodlistactivity;
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void a(int i, float f, int j) {
    }

    @Override
    public final void a(int i) {
        // Positions not yet in the fragment cache are ignored. Otherwise the tab becomes current
        // and products reload.
        if(i < activity.fragments.size()) {
            activity.currentIndex = i;
            activity.updateTabs();
            activity.loadProducts(activity.buildSearchRequest());
        }
    }
}
