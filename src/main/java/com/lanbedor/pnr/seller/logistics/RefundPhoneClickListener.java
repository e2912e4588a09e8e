/*
 * Opens the fragment's call dialog for the buyer phone of the given refund order, but only when
 * the fragment's isRepeatClick check returns true. The phone is read through the order's agent
 * order and buyer info at click time.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

final class RefundPhoneClickListener implements View.OnClickListener {
    final RefundDetailFragment presenter;
    final SellerRefundOrder order;

    RefundPhoneClickListener(RefundDetailFragment presenter, SellerRefundOrder order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        if (presenter.isRepeatClick()) {
            presenter.showCallDialog(order.getAgentOrder().getBuyerInfo().getBuyerPhone());
        }
    }
}
