/*
 * Back-stack listener for ShoppingServiceListActivity that reloads the shopping fragment once
 * after a filter change. It acts only when currentFragment equals shoppingFragment and
 * filterApplied is set.
 */
package com.lanbedor.mobsite;

final class ShoppingServiceRefreshListener
        implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
    ShoppingServiceRefreshListener(ShoppingServiceListActivity shoppingServiceListActivity) {
        activity = shoppingServiceListActivity;
    }

    @Override
    public final void onBackStackChanged() {
        if (activity.currentFragment.equals(activity.shoppingFragment)) {
            if (activity.filterApplied) {
                // The flag is cleared before reload so that later back-stack changes do not reload
                // again.
                activity.filterApplied = false;
                activity.shoppingFragment.reload();
            }
        }
    }

    private final ShoppingServiceListActivity activity;
}
