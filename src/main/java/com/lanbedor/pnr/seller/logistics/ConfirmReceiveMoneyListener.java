/*
 * Click handler that opens the fragment's receipt dialog for its captured order, passing the
 * server path of the confirm-money request. It is used on the middle button for state 10 orders
 * with pay type 20 and any delivery type except 30.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderDetailBean;

final class ConfirmReceiveMoneyListener implements View.OnClickListener {

    final SellerOrderDetailFragment fragment;
    final OrderDetailBean orderDetail;

    ConfirmReceiveMoneyListener(SellerOrderDetailFragment fragment, OrderDetailBean orderDetail) {
        this.fragment = fragment;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        fragment.showReceiptDialog(orderDetail, "/mobsiteApp/seller/order/comfirmReceiveMoney.do");
    }
}
