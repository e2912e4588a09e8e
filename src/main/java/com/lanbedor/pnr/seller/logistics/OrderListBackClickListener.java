/*
 * Handles the no-result page's button by finishing the activity that hosts the order list
 * fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class OrderListBackClickListener implements View.OnClickListener {
	final OrderListFragment owner;

	OrderListBackClickListener(OrderListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.getActivity().finish();
	}
}
