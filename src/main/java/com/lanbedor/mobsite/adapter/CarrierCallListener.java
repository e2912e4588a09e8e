/*
 * Click handler for a list row's contact icon that opens the call dialog for either the order's
 * driver or its carrier.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

/**
 * 联系物流商按钮监听器
 */
final class CarrierCallListener implements View.OnClickListener {

    /**
     * 归属物流订单适配器
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 订单
     */
    final LogisticsOrderResp order;

    CarrierCallListener(LogisticsOrderAdapter adapter, LogisticsOrderResp order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when the response or its inner order is null.
        if (this.order != null && this.order.getOrder() != null) {
            // The adapter labels status 50 completed and 40 awaiting receipt. Example: status 40
            // with an empty driver phone falls to the else branch and calls the carrier. Status 30
            // with a driver phone also calls the carrier, because only 40 and 50 can use the
            // driver.
            if ((Byte.valueOf((byte) 50).equals(this.order.getOrder().getStatus())
                    || Byte.valueOf((byte) 40).equals(this.order.getOrder().getStatus()))
                    && !StringUtils.isEmpty(this.order.getOrder().getDriverPhone())) {
                // 如果待收货或已完成，并且有司机电话，则拨打司机电话
                AppUtils.showCallDialog(this.adapter.activity, this.order.getOrder().getDriverPhone());
            } else {
                // 物流商电话
                AppUtils.showCallDialog(this.adapter.activity, this.order.getOrder().getCarrierPhone());
            }
        }
    }

} // end CarrierCallListener
