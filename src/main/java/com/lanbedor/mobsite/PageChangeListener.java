package com.lanbedor.mobsite;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PageChangeListener implements OnPageChangeListener {
    final DrawbackAppealActivity activity;

    PageChangeListener(DrawbackAppealActivity activity2) {
        super();
        activity = activity2;
    }

    @Override
    public final void onPageSelected(int i) {
        // Moves the preview dot to page i; the other two callbacks do nothing.
        activity.showPreviewDot(i);
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
