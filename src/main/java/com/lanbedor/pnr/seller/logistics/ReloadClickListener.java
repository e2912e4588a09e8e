/*
 * Requests the order detail again for the fragment's current orderId when the reload view is
 * tapped.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;

	ReloadClickListener(SellerOrderDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		SellerOrderDetailFragment.requestOrderDetail(this.owner,
				this.owner.orderId);
	}
}
