/*
 * Handles a tap on the pay button by building an OrderBean from the order's trade number, id and
 * total amount and passing it to the fragment's payOrder.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * <B>说明：</B>响应支付按钮<br>
 */
final class PayClickListener implements android.view.View.OnClickListener {
    /**
     * 外部类对象
     */
    final HelpPurchaseOrderDetailFragment fragment;

    final BaseAgentOrder order;

    PayClickListener(HelpPurchaseOrderDetailFragment fragment, BaseAgentOrder order) {
        super();
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        OrderBean orderBean = new OrderBean();
        // Without a trade number the tap does nothing and payOrder is not called.
        if (order.getTradeNo() != null) {
            orderBean.setPayNo(order.getTradeNo());
            orderBean.setOrderId(order.getOrderId());
            orderBean.setTotalAmount(order.getTotalAmount());
            fragment.payOrder(orderBean);
        }
    }
}
