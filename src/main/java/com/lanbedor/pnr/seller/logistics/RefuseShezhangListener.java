/*
 * Click handler that passes its captured order to the fragment's showRejectBidDialog.
 * setupOperationButtons attaches it to the middle button for state 15 orders.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class RefuseShezhangListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    RefuseShezhangListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.showRejectBidDialog(orderDetail);
    }
}
