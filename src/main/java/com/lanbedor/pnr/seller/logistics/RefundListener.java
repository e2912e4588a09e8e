/*
 * Click handler for the refund button of state 80 orders. It starts RefundActivity from the
 * fragment's host activity and passes the captured order's id under the "order_id" extra, so it
 * needs hostActivity to be set before any tap.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.RefundActivity;
import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class RefundListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    RefundListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(fragment.hostActivity, RefundActivity.class);
        it.putExtra("order_id", orderDetail.getOrderId());
        fragment.hostActivity.startActivity(it);
    }
}
