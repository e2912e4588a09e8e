/*
 * Shows one image in a zoomable GestureImageView, with a close button. When the intent carries an
 * image key the image is loaded through ImageLoader; otherwise a drawable resource id from the
 * intent is decoded and shown rotated. The activity registers itself with BaseApplication in
 * onCreate and removes itself in onDestroy.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lanbedor.mobsite.third.gesture_imageview.GestureImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewerActivity extends BaseActivity
{
	/**
	 * setRotation exists only from API 11, which this lint suppression covers.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		BaseApplication.getInstance().addActivity(this);
		
		setContentView(R.layout.imageviewer);

		findViewById(R.id.close).setOnClickListener(new ImageViewerCloseListener(this));
		final String imageKey = getIntent().getStringExtra("image key");
		final GestureImageView imageView = (GestureImageView)findViewById(R.id.image);
		// With no key, the resource id extra is decoded directly and shown turned 90 degrees.
		if (imageKey == null) {
			final int code_image_resid = getIntent().getIntExtra(
					"key_image_resid", 0);
			final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					code_image_resid);

			imageView.setImageBitmap(bitmap);
			imageView.setRotation(90f);
		} else {
			// ImageLoader loads in the background and reports to the listener, which is given
			// imageView.
			ImageLoader.getInstance().loadImage(imageKey, new ImageLoadListener(this, imageView));
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Removed before super.onDestroy, pairing the addActivity call in onCreate.
		BaseApplication.getInstance().removeActivity(this);
		
		super.onDestroy();
	}
}
