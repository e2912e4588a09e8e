/*
 * Feeds a prebuilt list of ImageViews to a ViewPager for photo preview in PublishMsgActivity. Each
 * page object is the list's ImageView itself, so isViewFromObject compares by identity. Adding a
 * page also gives its view a click listener that closes the preview.
 */
package com.lanbedor.mobsite;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 *@description   照片切换Adapter
 */
public final class PublishMsgImagePagerAdapter extends PagerAdapter
{

	List<ImageView> images;
	final PublishMsgActivity activity;

	/**
	 * The raw List is kept as passed in; its elements are read back as ImageView, so it must hold
	 * only ImageViews.
	 */
	public PublishMsgImagePagerAdapter(PublishMsgActivity activity,List images)
	{
		super();
		this.activity=activity;
		this.images = images;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(images.get(position), 0);
		ImageView imageView = images.get(position);
		imageView.setOnClickListener(new PublishMsgImageClickListener(this));
		return imageView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(images.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public final int getCount()
	{
		return images.size();
	}
}
