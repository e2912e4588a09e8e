package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class OrderDetailOpListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;
	final OrderDetailBean order;

	OrderDetailOpListener(SellerOrderDetailFragment owner, OrderDetailBean order) {
		this.owner = owner;
		this.order = order;
	}

	/**
	 * Captures the order when the listener is created and forwards it to showCancelOrderDialog on
	 * tap.
	 */
	@Override
	public final void onClick(View view) {
		this.owner.showCancelOrderDialog(this.order);
	}
}
