package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

/**
 * Used for state 10, pay type 10 and delivery type 30; opens the shared cancel-order dialog.
 */
final class CancelPendingOrderListener implements View.OnClickListener {

    final OrderDetailFragment2 fragment;
    final OrderDetailBean orderDetail;

    CancelPendingOrderListener(OrderDetailFragment2 fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.showCancelOrderDialog(orderDetail);

    }

}
