/*
 * Supplies one OrderListFragment for each entry of the activity's orderStates, passing that state
 * as the cur_status argument. Each fragment is cached by page position in fragmentsByState.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.lanbedor.mobsite.fragments.OrderListFragment;

final class MyCreditOrdersPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MyCreditOrdersActivity activity;

    public MyCreditOrdersPagerAdapter(MyCreditOrdersActivity parent, android.support.v4.app.FragmentManager fm) {
        super(fm);
        activity = parent;
    }

    @Override
    public final Fragment getItem(int pos) {
        // The cache is checked first, so a page that already exists is returned instead of being
        // built again.
        OrderListFragment fragment = activity.fragmentsByState.get(pos);
        if (fragment == null) {
            fragment = new OrderListFragment();
            Bundle args = new Bundle();
            args.putInt("cur_status", activity.orderStates[pos]);
            fragment.setArguments(args);
            activity.fragmentsByState.put(pos, fragment);
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int pos) {
        // A page restored after the screen is recreated skips getItem, so it is cached here too.
        OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, pos);
        activity.fragmentsByState.put(pos, fragment);
        return fragment;
    }

    @Override
    public final int getCount() {
        // The page count equals the number of order states; page pos reads orderStates[pos], so
        // the two stay in step.
        return activity.orderStates.length;
    }
}
