/*
 * Supplies ViewPager pages for the photo wall, one full-size image view per URL in
 * activity.photos. Each page's view is also its key object. That is why isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package com.lanbedor.pnr.seller;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanbedor.mobsite.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

final class PhotoPagerAdapter extends PagerAdapter {

	final PhotoWallActivity activity;
	
	PhotoPagerAdapter(PhotoWallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public int getCount() {
		// The count reads photos directly, so the adapter must be notified when that list changes.
		return activity.photos.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final lib.photo.view.widget.PhotoImageView image = new lib.photo.view.widget.PhotoImageView(activity);
		image.setLayoutParams(new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT));
		final String url = activity.photos.get(position);
		// The loader fills the image later, so the view is added to the container before its
		// bitmap arrives.
		ImageLoader.getInstance().displayImage(url, image, BaseApplication.imageOptions);
		container.addView(image);
		return image;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
