package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final OrderDetailFragment2 owner;

	ReloadClickListener(OrderDetailFragment2 owner) {
		this.owner = owner;
	}

	/**
	 * Reloads the detail for the same orderId the fragment holds.
	 */
	@Override
	public final void onClick(View v) {
		OrderDetailFragment2.requestOrderDetail(this.owner,
				this.owner.orderId);
	}
}
