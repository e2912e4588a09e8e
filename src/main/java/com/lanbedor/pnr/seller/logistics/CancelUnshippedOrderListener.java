/*
 * Click handler that passes its captured order to the fragment's showCancelOrderDialog.
 * setupOperationButtons attaches it to the middle button for state 40 or 45 orders with pay type
 * 40.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class CancelUnshippedOrderListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    CancelUnshippedOrderListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.showCancelOrderDialog(orderDetail);
    }

}
