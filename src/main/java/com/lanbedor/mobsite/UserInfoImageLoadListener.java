/*
 * Resets UserInfoActivity's logo view when an avatar image load fails, completes or is cancelled,
 * so all three end states lead to the same reset; the start of a load is ignored.
 */
package com.lanbedor.mobsite;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class UserInfoImageLoadListener implements ImageLoadingListener {
	UserInfoImageLoadListener(UserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) { /* ignored */ }

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this.activity.resetLogoView();
	}
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Completion calls the same reset as failure, so callers need not tell the outcomes apart.
		this.activity.resetLogoView();
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		this.activity.resetLogoView();
	}

	private final UserInfoActivity activity;

}
