package com.lanbedor.pnr.seller.logistics;

import android.text.TextUtils;
import android.view.View;

import com.lanbedor.pnr.seller.beans.BuyerInfo;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

/**
 * Builds an OrderBean from the refund order and passes it, with the refund amount, to
 * showRefundReason, where the seller gives the reason for refusing the refund.
 */
final class RefundClickListener implements View.OnClickListener {
    final RefundDetailFragment fragment;
    final SellerRefundOrder order;

    RefundClickListener(RefundDetailFragment fragment, SellerRefundOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        OrderBean bean = new OrderBean();
        bean.setReOrderId(order.getRefundId());
        BuyerInfo info = new BuyerInfo();
        // The buyer's real name is used, falling back to getBuyerName when the real name is null
        // or empty.
        info.setBuyerName(TextUtils.isEmpty(order.getAgentOrder().getBuyerInfo().getBuyerRealName()) ? order.getAgentOrder().getBuyerInfo()
                .getBuyerName() : order.getAgentOrder().getBuyerInfo().getBuyerRealName());
        bean.setBuyerInfo(info);
        fragment.showRefundReason(bean, order.getRefundAmount());
    }
}
