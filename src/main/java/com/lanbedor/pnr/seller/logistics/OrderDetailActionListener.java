package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class OrderDetailActionListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;
	final OrderDetailBean order;

	OrderDetailActionListener(SellerOrderDetailFragment owner, OrderDetailBean order) {
		this.owner = owner;
		this.order = order;
	}

	/**
	 * Captures the order when the listener is created and forwards it to modifyOrderMoney on tap.
	 */
	@Override
	public final void onClick(View v) {
		 this.owner.modifyOrderMoney(this.order);
	}
}
