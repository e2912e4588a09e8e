/*
 * Handler for the header's QR code icon: it opens UserQRBarcodeActivity flagged as a seller and
 * passes the shop's name, logo and domain from the fragment's shopInfo.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.UserQRBarcodeActivity;

final class QrBarcodeClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	QrBarcodeClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// shopInfo must be set here; refreshHeader attaches this listener only while shopInfo is
		// not null.
		intent.setClass(this.fragment.getActivity(), UserQRBarcodeActivity.class);
		intent.putExtra("userName", this.fragment.shopInfo.getName());
		intent.putExtra("userLogo", this.fragment.shopInfo.getLogo());
		intent.putExtra(UserQRBarcodeActivity.EXTRA_IS_SELLER, true);
		intent.putExtra(UserQRBarcodeActivity.EXTRA_SELLER_DOMAIN, this.fragment.shopInfo.getDomain());
		this.fragment.startActivity(intent);
	}
}
