/*
 * Finishes the preview activity held by the pager adapter when a page image is clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class MsgPreviewCloseListener implements View.OnClickListener {
    final MsgPreviewPagerAdapter pagerAdapter;

    MsgPreviewCloseListener(MsgPreviewPagerAdapter parent) {
        pagerAdapter = parent;
    }

    @Override
    public final void onClick(View view) {
        pagerAdapter.activity.finish();
    }
}
