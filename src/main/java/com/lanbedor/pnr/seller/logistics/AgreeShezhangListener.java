/*
 * Click handler that passes the order detail it was built with to the fragment's
 * openConfirmShezhang. setupOperationButtons puts it on the right button for state 15 orders.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class AgreeShezhangListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    AgreeShezhangListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.openConfirmShezhang(orderDetail);

    }
}
