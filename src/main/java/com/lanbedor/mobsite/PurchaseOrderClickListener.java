/*
 * Click handler on the order detail page for the purchase add-on entry. It opens the help purchase
 * order detail screen for that entry's purchase order id, passed under ek_orderid.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.order.model.PurchaseInfo;

/**
 * “采购加配”点击事件
 * 
 */
final class PurchaseOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final PurchaseInfo info;

    PurchaseOrderClickListener(final OrderDetailActivity activity, PurchaseInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HelpPurchaseOrderDetailActivity.class);
        intent.putExtra("ek_orderid", info.getPurchaseOrderId());
        activity.startActivity(intent);
    }
}
