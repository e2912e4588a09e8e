/*
 * Keeps the owner's page indicator text in step with the selected page; scroll events are ignored.
 */
package com.lanbedor.mobsite.util;

import android.support.v4.view.ViewPager;

final class PagerPageChangeListener
	implements ViewPager.OnPageChangeListener {
	
	final PagerHolder owner;
	
	PagerPageChangeListener(final PagerHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(final int position) {
		// Positions are zero-based and the text is one-based: position 0 of 5 pages shows 1/5.
		owner.pageText.setText((position + 1) + "/" + owner.pageCount);
	}

	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
