/*
 * Runnable posted by ConfirmCartHandler after the server rejects a confirmation. It reaches the
 * adapter's context through that handler and, when the context is a CartActivity holding a
 * CartFragment under tag_cart_fragment, calls reloadCart. Any other context or fragment makes it a
 * no-op.
 */
package com.lanbedor.mobsite.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.fragments.CartFragment;

final class ConfirmRefreshTask implements Runnable {
    final ConfirmCartHandler parent;

    ConfirmRefreshTask(ConfirmCartHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (parent.adapter.context instanceof CartActivity) {
            CartActivity cartActivity = (CartActivity) parent.adapter.context;
            FragmentManager manager = cartActivity.getSupportFragmentManager();
            Fragment f = manager.findFragmentByTag("tag_cart_fragment");
            if (f instanceof CartFragment) {
                CartFragment cartFragment = (CartFragment) f;
                cartFragment.reloadCart();
            }
        }
    }
}
