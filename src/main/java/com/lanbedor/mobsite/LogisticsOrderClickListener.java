/*
 * Click handler for one logistics entry on the order detail page. It opens the logistics order
 * detail screen for that entry's logistics order id.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.order.model.LogisticsInfo;

/**
 * 物流订单点击事件
 * 
 */
final class LogisticsOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final LogisticsInfo info;

    LogisticsOrderClickListener(final OrderDetailActivity activity, LogisticsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LogisticsOrderDetailActivity.class);
        // The id travels under the target activity's own EXTRA_ORDER_ID key, so sender and
        // receiver share one constant.
        intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, info.getLogisticsOrderId());
        activity.startActivity(intent);
    }

}
