/*
 * Click handler that reloads the owner OrderDetailFragment's order, passing the fragment and its
 * orderId to the static reloadOrder.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final OrderDetailFragment owner;

    RefreshClickListener(OrderDetailFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
    	OrderDetailFragment.reloadOrder(owner, owner.orderId);
    }
}
