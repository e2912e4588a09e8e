package com.lanbedor.pnr.seller.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class AgreeRefundDialogListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    AgreeRefundDialogListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle("同意扣款");
        if (order.getRefundDetail() != null) {
            Spanned message = Html
                    .fromHtml(adapter.activity.getString(R.string.seller_logistics_order_refund_message,
                    MoneyUtils.formatYuanOr(Long.valueOf(order.getCarriageFee()), "未知"),
                    MoneyUtils.formatYuanOr(order.getRefundDetail().getRefundFee(), "未知"),
                    MoneyUtils.formatYuanOr(order.getRefundDetail().getActiveFee(), "未知"),
                    order.getRefundDetail().getRefundReason()));
            dialog.setMessage(message);
            dialog.setLeftButtonText("同意扣款");
            dialog.setRightButtonText("取消");

            adapter.pendingOrder = order;
            dialog.getLeftButton().setOnClickListener(new ConfirmAgreeRefundListener(adapter, dialog, order));
            dialog.getRightButton().setOnClickListener(new AgreeRefundCancelListener(adapter, dialog));
            dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
            dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
            dialog.show();
        }
    }
}
