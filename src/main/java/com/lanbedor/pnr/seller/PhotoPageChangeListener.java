/*
 * Keeps the photo wall header title in step with the pager, showing the one-based page number over
 * the photo count. For example, position 0 of 3 photos gives "(1/3)".
 */
package com.lanbedor.pnr.seller;

import android.support.v4.view.ViewPager;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final PhotoWallActivity activity;
	
	PhotoPageChangeListener(PhotoWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.headerBar.setTitle("退款申述图片(" + (position + 1) +
				"/" + activity.photos.size() + ")");
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int state) {}
}
