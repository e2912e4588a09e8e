/*
 * Click listener for the pager images. It hides the activity's pageLayout when it is visible, and
 * does nothing when pageLayout is already hidden, so it never shows the layout again.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * 图片点击 隐藏
 */
final class ImageClickToggleListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    ImageClickToggleListener(ImagePagerAdapter imagePagerAdapter) {
        super();
        adapter = imagePagerAdapter;
    }

    // 图片点击 显示时隐藏
    @Override
    public final void onClick(View view) {
        if (adapter.activity.pageLayout.getVisibility() == View.VISIBLE) {
            adapter.activity.pageLayout.setVisibility(View.GONE);
        }
    }
}
