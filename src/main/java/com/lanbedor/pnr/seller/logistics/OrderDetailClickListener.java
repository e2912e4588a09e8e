package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

/**
 * 订单明细
 */
final class OrderDetailClickListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;
	final OrderDetailBean order;

	OrderDetailClickListener(SellerOrderDetailFragment owner, OrderDetailBean order) {
		this.owner = owner;
		this.order = order;
	}

	/**
	 * Captures the order when the listener is created and passes it to showConfirmReceiptDialog on tap.
	 */
	@Override
	public final void onClick(View v) {
		this.owner.showConfirmReceiptDialog(this.order);
	}
}
