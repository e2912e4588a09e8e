/*
 * Supplies one MyOrderListFragment for each entry of the activity's orderStates array. Each
 * fragment is kept in the activity's fragmentsByState cache, keyed by position, which the page
 * change listener reads.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.lanbedor.mobsite.fragments.MyOrderListFragment;

/**
 * "我的订单"页面内容适配器
 */
final class OrdersPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MyOrdersActivity activity;

    public OrdersPagerAdapter(final MyOrdersActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        // Reuses a cached fragment when there is one. Otherwise it creates a fragment whose
        // cur_status argument is the state at that position, so position 1 gets orderStates[1].
        MyOrderListFragment f = activity.fragmentsByState.get(position);
        if (f == null) {
            f = new MyOrderListFragment();
            Bundle b = new Bundle();
            b.putInt("cur_status", activity.orderStates[position]);
            f.setArguments(b);
            activity.fragmentsByState.put(position, f);
        }
        return f;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A page restored after the screen is recreated skips getItem, so it is cached here too.
        MyOrderListFragment fragment = (MyOrderListFragment) super.instantiateItem(container, position);
        activity.fragmentsByState.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getCount() {
        // The page count follows orderStates, so adding a state adds a tab page.
        return activity.orderStates.length;
    }
}
