package com.lanbedor.mobsite;

import android.support.v4.view.bb;

final class PageChangeListener implements bb {
    final DrawbackAppealActivity activity;

    PageChangeListener(DrawbackAppealActivity activity2) {
        super();
        activity = activity2;
    }

    @Override
    public final void a(int i) {
        // Moves the preview dot to page i; the other two callbacks do nothing.
        activity.showPreviewDot(i);
    }

    @Override
    public final void a(int i, float f, int j) {
    }

    @Override
    public final void b(int i) {
    }
}
