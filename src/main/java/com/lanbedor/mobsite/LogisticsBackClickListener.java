/*
 * Back button handler for the logistics orders screen. It calls onBackPressed, so any back
 * handling that the activity overrides still applies.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * "我的物流订单"返回按钮点击事件
 */
final class LogisticsBackClickListener implements View.OnClickListener {

        final MyLogisticsOrderActivity activity;

    LogisticsBackClickListener(final MyLogisticsOrderActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            activity.onBackPressed();
        }
}
