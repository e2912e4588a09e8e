/*
 * Click handler for one GoodListActivity tab that moves the pager to the tab index fixed when the
 * handler is created.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class GoodListTabClickListener implements View.OnClickListener {

    final GoodListActivity activity;
    private int index;

    public GoodListTabClickListener(GoodListActivity goodListActivity, int tabIndex) {
        activity = goodListActivity;
        // The 0 is overwritten at once by tabIndex.
        index = 0;
        index = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        activity.pager.setCurrentItem(index);
    }
}
