/*
 * Handles the network-error page's retry button. It brings the list back, hides the blank page and
 * reloads the current page with a progress dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class OrderListRetryListener implements View.OnClickListener {
	final OrderListFragment owner;

	OrderListRetryListener(OrderListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.listView.setVisibility(View.VISIBLE);
		this.owner.blankView.setVisibility(View.GONE);
		OrderListFragment.reloadOrders(this.owner);
	}
}
