package com.lanbedor.mobsite.fragments;

import android.view.View;

/**
 * Retry shows progress but passes no refresh flag, so pageNo and isRefresh keep their last values.
 */
final class RetryClickListener9 implements View.OnClickListener {
    final OrderListFragment owner;

    RetryClickListener9(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadOrders(true);
    }
}
