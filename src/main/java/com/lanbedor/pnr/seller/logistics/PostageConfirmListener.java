/*
 * Click handler that calls the fragment's openConfirmSendStock with its captured order.
 * setupOperationButtons attaches it to the right button for state 30 orders with delivery type 20.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class PostageConfirmListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    PostageConfirmListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.openConfirmSendStock(orderDetail);

    }
}
