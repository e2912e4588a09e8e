/*
 * Click handler that opens the fragment's showCompleteStockDialog for its captured order.
 * setupOperationButtons attaches it to the right button for state 30 orders with delivery type 10.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class PrepareCompleteListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    PrepareCompleteListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.showCompleteStockDialog(orderDetail);
    }
}
