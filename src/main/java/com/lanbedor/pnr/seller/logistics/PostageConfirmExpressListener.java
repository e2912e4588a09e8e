/*
 * Click handler that calls the fragment's openConfirmSendStock with its captured order, the same
 * call PostageConfirmListener makes. It is attached to the right button for state 30 orders with
 * delivery type 40.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class PostageConfirmExpressListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    PostageConfirmExpressListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.openConfirmSendStock(orderDetail);

    }
}
