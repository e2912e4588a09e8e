/*
 * Pager adapter whose pages are the ready-built views in the activity's pageViews list. Each
 * page's key object is the view itself, so instantiateItem adds and returns it and
 * isViewFromObject compares by identity.
 */
package com.lanbedor.mobsite;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;
	
	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Index 0 puts the page first in the container's child order.
		container.addView(this.activity.pageViews.get(position), 0);
		return this.activity.pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(this.activity.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The page count follows the list's current size.
		return this.activity.pageViews.size();
	}
}
