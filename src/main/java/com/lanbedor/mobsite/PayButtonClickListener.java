/*
 * Handles the pay-now button of the order detail popup. It closes the popup first. Online orders
 * then start payment of the order's real amount. Every other pay type shows the loading dialog and
 * asks the order controller to confirm pickup.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

/**
 * 弹出框“立即支付”按钮点击事件处理
 * 
 */
final class PayButtonClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog        popup;

    PayButtonClickListener(final OrderDetailActivity activity, final CommonDialog popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        // Any pay type other than online takes the else branch, including offline and credit.
        if (activity.payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
            // 线上支付
            PaymentLauncher.payOrderByRealAmount(activity, new PayResultCallback(this), activity.orderDetail);
        } else {
            // 线下支付/赊单
            activity.loadingDialog.show();
            activity.orderController.confirmPickUp(activity.orderId, "data");
        }
    }
}
