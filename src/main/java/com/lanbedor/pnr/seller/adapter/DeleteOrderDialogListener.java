package com.lanbedor.pnr.seller.adapter;

import android.graphics.Color;
import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class DeleteOrderDialogListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    DeleteOrderDialogListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle("删除运单");
        dialog.setCenteredMessage("您确定删除此运单？删除后，订单将不可被查看。");
        dialog.setLeftButtonText("确定");
        dialog.setRightButtonText("取消");

        ConfirmDeleteOrderListener deleteListener = new ConfirmDeleteOrderListener(adapter, dialog, order);
        dialog.getLeftButton().setOnClickListener(deleteListener);
        dialog.getRightButton().setOnClickListener(new DeleteDialogCancelListener(adapter, dialog));
        dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
        dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
        dialog.show();
    }
}
