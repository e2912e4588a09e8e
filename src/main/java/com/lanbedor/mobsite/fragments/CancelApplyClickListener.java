/*
 * Handles a tap on the cancel-apply button by sending the order's id to the fragment's
 * refund-reason screen.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * <B>说明：</B>响应取消申请按钮<br>
 */
final class CancelApplyClickListener implements android.view.View.OnClickListener {
    
    /** 外部类对象 */
    final HelpPurchaseOrderDetailFragment fragment;
    
    final BaseAgentOrder order;
    
    CancelApplyClickListener(HelpPurchaseOrderDetailFragment fragment, BaseAgentOrder order) {
        super();
        this.fragment = fragment;
        this.order = order;
    }
    
    @Override
    public final void onClick(View v) {
        // Only the order id is copied into a new OrderBean; the bean's other fields stay at their
        // defaults.
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderId(order.getOrderId());
        fragment.openApplyRefundReason(orderBean);
    }
}
