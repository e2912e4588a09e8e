/*
 * Pager adapter that shows SlideShowView's prebuilt image views, one page per view. It loads each
 * page's image by url when the page is created and removes the view from the container when the
 * page is destroyed.
 */
package com.lanbedor.mobsite.widget;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbedor.mobsite.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

final class SlideShowPagerAdapter extends PagerAdapter {

    final SlideShowView slideShowView;

    private SlideShowPagerAdapter(SlideShowView owner) {

        slideShowView = owner;

    }

    @Override
    public final Object instantiateItem(ViewGroup container,
            int pos) {


        // Each ImageView's tag must be a SlideBanner, or the cast below throws; a null url becomes
        // the string "null" through the concatenation.
        ImageView imageView = slideShowView.imageViews
                .get(pos);


        // One placeholder image is used while loading, on failure and for an empty url, and images
        // are cached in memory and on disk as RGB_565.
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_banner)
                .showImageOnFail(R.drawable.no_banner)
                .showImageOnLoading(R.drawable.no_banner).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();



        slideShowView.imageLoader.displayImage(
                "" + ((SlideBanner) imageView.getTag()).imageUrl, imageView,
                option);

        container.addView((View) slideShowView.imageViews.get(pos));

        // Returning the view itself lets isViewFromObject match pages by identity.
        return slideShowView.imageViews.get(pos);

    }

    @Override
    public final void destroyItem(ViewGroup container, int pos,
            Object object) {

        container.removeView((View) slideShowView.imageViews.get(pos));

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

    @Override
    public final int getCount() {

        return slideShowView.imageViews.size();
    }

    SlideShowPagerAdapter(SlideShowView owner, byte bb) {

        this(owner);

    }

}
