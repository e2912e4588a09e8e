/*
 * Universal Image Loader callback for the image viewer. Only a completed load has an effect: it
 * places the decoded bitmap into the GestureImageView given at construction.
 */
package com.lanbedor.mobsite;

import android.graphics.Bitmap;
import android.view.View;

import com.lanbedor.mobsite.third.gesture_imageview.GestureImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener {
	final ImageViewerActivity activity;
	final GestureImageView imageView;
	
	ImageLoadListener(ImageViewerActivity activity, GestureImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingStarted(String url, View view) {
		
	}

	@Override
	public void onLoadingFailed(String url, View view, FailReason reason) {
		
	}

	@Override
	public void onLoadingComplete(String url, View view, Bitmap bitmap) {
		// The bitmap goes to the stored imageView, not to the view argument the loader passes in.
		this.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String url, View view) {
		
	}
}
