/*
 * Keeps the DrawbackAppealActivity's preview dots in step with the image pager by passing each
 * newly selected page position to showPreviewDot. The dot changes once a page becomes selected,
 * not during the swipe.
 */
package com.lanbedor.mobsite;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PageChangeListener implements OnPageChangeListener {
    final DrawbackAppealActivity activity;

    PageChangeListener(DrawbackAppealActivity drawbackAppealActivity) {
        super();
        activity = drawbackAppealActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Moves the preview dot to page position; the other two callbacks do nothing.
        activity.showPreviewDot(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
