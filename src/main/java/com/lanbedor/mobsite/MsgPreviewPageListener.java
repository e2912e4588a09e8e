package com.lanbedor.mobsite;

/**
 * Passes the position given to a(int) on to MsgPreviewActivity.selectPage; the other callbacks do
 * nothing.
 */
final class MsgPreviewPageListener implements android.support.v4.view.bb {
    final MsgPreviewActivity activity;

    MsgPreviewPageListener(MsgPreviewActivity parent) {
        activity = parent;
    }

    @Override
    public final void a(int position) {
        MsgPreviewActivity.selectPage(activity, position);
    }

    @Override
    public final void a(int position, float offset, int offsetPixels) {
        /* do nothing */
    }

    @Override
    public final void b(int position) {
        /* do nothing */
    }
}
