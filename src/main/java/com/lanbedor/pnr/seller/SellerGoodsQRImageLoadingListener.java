/*
 * Watches the QR image load for SellerGoodsQRActivity and acts only on failure, swapping the QR
 * view for the failure layout; SellerGoodsQRReloadClickListener reverses that swap and loads
 * again. The start, complete and cancel callbacks do nothing.
 */
package com.lanbedor.pnr.seller;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class SellerGoodsQRImageLoadingListener  implements ImageLoadingListener {
	
	final SellerGoodsQRActivity activity;
	

	SellerGoodsQRImageLoadingListener(SellerGoodsQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		activity.failLayout.setVisibility(View.VISIBLE);
		activity.qrView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
