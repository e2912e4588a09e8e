/*
 * On a global layout pass, it moves GoodListActivity's pager to currentIndex, so the stored page
 * is applied once the views are laid out.
 */
package com.lanbedor.mobsite;

import android.view.ViewTreeObserver;

final class GoodListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GoodListActivity activity;

    GoodListLayoutListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.pager.setCurrentItem(activity.currentIndex);
    }
}
