/*
 * Retry action for the no-network view: it reloads the current page with the progress dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class OrderListRetryClickListener implements View.OnClickListener {
    final OrderListFragment owner;

    OrderListRetryClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadOrders(true);
    }
}
