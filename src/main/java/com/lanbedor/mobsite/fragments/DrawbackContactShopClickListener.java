/*
 * Offers a call to the order's contact mobile from the refund detail page. When both the order and
 * its mobile are non-null, AppUtils.showCallDialog gets the fragment's activity and the number.
 * Otherwise the click does nothing.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 联系卖家
 * 
 */
final class DrawbackContactShopClickListener
    implements android.view.View.OnClickListener
{
    final HelpPurchaseDrawbackDetailFragment fragment;
    final BaseAgentOrder order;

    DrawbackContactShopClickListener(HelpPurchaseDrawbackDetailFragment refundDetailFragment, BaseAgentOrder baseAgentOrder)
    {
        fragment = refundDetailFragment;
        order = baseAgentOrder;
    }

    @Override
    public final void onClick(View view)
    {
        if(order != null && order.getContactMobile() != null)
        {
            AppUtils.showCallDialog(fragment.activity, order.getContactMobile());
            return;
        } else
        {
            return;
        }
    }
}
