/*
 * Pager adapter with exactly one page, which shows the no-picture drawable centred without
 * scaling.
 */
package com.lanbedor.mobsite.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbedor.mobsite.R;

public final class PlaceholderPagerAdapter
	extends android.support.v4.view.PagerAdapter {

	final PagerHolder holder;

    /**
     * Holds the most recently created page. destroyItem removes this view rather than the object
     * passed in.
     */
    ImageView imageView;

    public PlaceholderPagerAdapter(final PagerHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
    	// A new ImageView is created each time the pager asks for the page.
    	imageView = new ImageView(holder.context);
    	imageView.setImageResource(R.drawable.icon_nopic);
    	imageView.setScaleType(ImageView.ScaleType.CENTER);
    	view.addView(imageView, 0);
    	return imageView;
    }

    @Override
    public void destroyItem(final ViewGroup view,
            final int position,
            final Object object) {
        view.removeView(imageView);
    }

    @Override
    public boolean isViewFromObject(final View view,
            final Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Always one page, whatever the holder's pageCount says.
        return 1;
    }

}
