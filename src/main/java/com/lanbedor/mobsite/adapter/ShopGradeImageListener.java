/*
 * Draws a shop grade image, once loaded, at the right end of a shop list row's name text, scaled
 * to 12 by 15 dp through AppUtils.dipToPx. Cancel, failure and start callbacks do nothing, so a
 * failed load leaves the name view's drawables unchanged.
 */
package com.lanbedor.mobsite.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ShopGradeImageListener implements ImageLoadingListener {

	final ShopListAdapter adapter;
	final TextView nameView;

	ShopGradeImageListener(ShopListAdapter adapter, TextView nameView) {
		this.adapter = adapter;
		this.nameView = nameView;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String url, View view, Bitmap bitmap) {
		Drawable drawable = new BitmapDrawable(
				adapter.context.getResources(), bitmap);
		// setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
		// variant, draws the drawable at the bounds it already has.
		drawable.setBounds(0, 0, AppUtils.dipToPx(adapter.context, 12.0f),
				AppUtils.dipToPx(adapter.context, 15.0f));
		// Targets the name view of the row that started the load, while it still shows a shop
		// with this grade image.
		if (url.equals(nameView.getTag())) {
			nameView.setCompoundDrawables(null, null, drawable, null);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

}
