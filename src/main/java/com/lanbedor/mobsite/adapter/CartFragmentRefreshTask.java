/*
 * Runnable that reloads the cart by finding the fragment tagged tag_cart_fragment in the hosting
 * CartActivity and calling its reloadCart. It does nothing when the adapter's context is not a
 * CartActivity or that tag holds no CartFragment.
 */
package com.lanbedor.mobsite.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.fragments.CartFragment;

final class CartFragmentRefreshTask implements Runnable {
    final CartListAdapter adapter;

    CartFragmentRefreshTask(CartListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if(adapter.context instanceof CartActivity){
            CartActivity activity = (CartActivity)adapter.context;
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment f = manager.findFragmentByTag("tag_cart_fragment");
            if(f instanceof CartFragment){
                CartFragment fragment = (CartFragment)f;
                fragment.reloadCart();
            }
        }
    }
}
