/*
 * Pager adapter that shows a caller-supplied list of ImageViews, one per page, and uses each view
 * itself as the page key. Each view is scaled to crop and fill, and gets a click listener that
 * hides the activity's pageLayout.
 */
package com.lanbedor.mobsite;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    List<ImageView> imageViews;
    final DrawbackAppealActivity activity;

    public ImagePagerAdapter(DrawbackAppealActivity drawbackAppealActivity, List list) {
        super();
        activity = drawbackAppealActivity;
        imageViews = list;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // The same ImageView is added here and removed in destroyItem. Android rejects adding a
        // view that already has a parent, so the view must be detached before its page is created
        // again.
        viewGroup.addView(imageViews.get(position), 0);
        ImageView imageView = imageViews.get(position);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A new listener is set each time the page is created, replacing the previous one.
        imageView.setOnClickListener(new ImageClickToggleListener(this));
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView(imageViews.get(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem(ViewGroup, int) returns the view
        // itself.
        return view == object;
    }

    @Override
    public final int getCount() {
        // The page count follows the list's current size, so after the list changes the adapter
        // needs notifyDataSetChanged.
        return imageViews.size();
    }
}
