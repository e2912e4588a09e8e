/*
 * Retry handler for the no-network view; it reloads the orders at the current page index and shows
 * progress.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final MyOrderListFragment fragment;

	RefreshClickListener(MyOrderListFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		this.fragment.loadOrders(true);
	}
}
