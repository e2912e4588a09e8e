/*
 * Retries the QR code load: hides the failure layout, shows the QR view again, then calls
 * loadQrCode, so a repeated failure can swap them back.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class SellerGoodsQRReloadClickListener  implements View.OnClickListener {
	
	final SellerGoodsQRActivity activity;
	
	SellerGoodsQRReloadClickListener(SellerGoodsQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.failLayout.setVisibility(View.GONE);
		activity.qrView.setVisibility(View.VISIBLE);
		activity.loadQrCode();
	}
	
}
