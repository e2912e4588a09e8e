/*
 * Handles a tap on the contact-shop button by opening a call dialog in the fragment's activity for
 * the order's contact mobile.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * <B>说明：</B>响应呼叫商户按钮<br>
 */
final class ContactShopClickListener implements android.view.View.OnClickListener {
    
    /** 外部类对象 */
    final HelpPurchaseOrderDetailFragment fragment;

    final BaseAgentOrder order;

    ContactShopClickListener(HelpPurchaseOrderDetailFragment fragment, BaseAgentOrder order) {
        super();
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // With a null contact mobile the tap is ignored and no dialog appears.
        if (order.getContactMobile() != null) {
            AppUtils.showCallDialog(fragment.activity, order.getContactMobile());
        }
    }
}
