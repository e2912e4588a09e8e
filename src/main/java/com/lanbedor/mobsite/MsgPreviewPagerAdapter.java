/*
 * Pages through a fixed list of ImageViews, using each view itself as its page object.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class MsgPreviewPagerAdapter extends android.support.v4.view.PagerAdapter {
    final MsgPreviewActivity activity;
    List<ImageView> images;

    public MsgPreviewPagerAdapter(MsgPreviewActivity activity, List<ImageView> views) {
        this.activity = activity;
        images = views;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The same view is returned as the page object, so the identity check in
        // isViewFromObject(View, Object) matches it.
        container.addView(images.get(position), 0);
        ImageView view = images.get(position);
        // Every page gets a close listener, so tapping any image finishes the preview activity.
        view.setOnClickListener(new MsgPreviewCloseListener(this));
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up again by position rather than taken from the passed object; here
        // both are the same view.
        container.removeView(images.get(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getCount() {
        // The page count follows the list passed in, so any change to that list needs
        // notifyDataSetChanged.
        return images.size();
    }
}
