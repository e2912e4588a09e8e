/*
 * Asks the owning RefundDetailFragment to load the refund detail again for its stored refundId.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class RefundDetailRefreshClickListener implements View.OnClickListener {

	final RefundDetailFragment owner;
	
	RefundDetailRefreshClickListener(RefundDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.loadRefundDetail(owner.refundId);
	}

}
