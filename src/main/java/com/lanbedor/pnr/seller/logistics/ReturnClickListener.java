/*
 * Back button of the shop review failure dialog; it only closes the dialog and leaves the
 * fragment's state as it was.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	ReturnClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.dismissReviewFailDialog();
	}
}
