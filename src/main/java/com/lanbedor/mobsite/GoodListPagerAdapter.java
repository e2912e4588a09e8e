/*
 * Supplies GoodsListFragment pages to GoodListActivity's ViewPager and records each page in the
 * activity's fragments map, which other listeners read by position. A real marketId (neither null
 * nor "-1") gives a single page, otherwise there are four.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.lanbedor.mobsite.fragments.GoodsListFragment;

final class GoodListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final GoodListActivity activity;

    public GoodListPagerAdapter(GoodListActivity goodListActivity, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = goodListActivity;
    }

    @Override
    public final Fragment getItem(int position) {
        // A cached fragment is reused; a new one gets its page index, the activity's currentIndex,
        // keyword and searchType as arguments, along with a search request built when it is
        // created.
        GoodsListFragment fragment = activity.fragments.get(position);
        if(fragment == null) {
            fragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putInt("currIndex", activity.currentIndex);
            bundle.putString("keyword", activity.keyword);
            bundle.putString("searchType", activity.searchType);
            fragment.setArguments(bundle);
            // searchRequest is a plain field, not part of the arguments Bundle, so it is not
            // restored with the fragment's saved state.
            fragment.searchRequest = activity.buildSearchRequest();
            activity.fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A page restored after the screen is recreated skips getItem, so it is cached here too.
        GoodsListFragment fragment = (GoodsListFragment) super.instantiateItem(container, position);
        activity.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getCount() {
        return !(activity.marketId == null || "-1".equals(activity.marketId)) ? 1 : 4;
    }
}
