/*
 * Closes SellerGoodsQRActivity when clicked, with no result set and no other step.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class SellerGoodsQRBackClickListener  implements View.OnClickListener{
	
	final SellerGoodsQRActivity activity;

	SellerGoodsQRBackClickListener(SellerGoodsQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
