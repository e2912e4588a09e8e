package com.lanbedor.mobsite;

/**
 * Passes the position given to onPageSelected(int) on to MsgPreviewActivity.selectPage; the other
 * callbacks do nothing.
 */
final class MsgPreviewPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MsgPreviewActivity activity;

    MsgPreviewPageListener(MsgPreviewActivity parent) {
        activity = parent;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.pageIndicator.setActiveDot(position);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        /* do nothing */
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        /* do nothing */
    }
}
