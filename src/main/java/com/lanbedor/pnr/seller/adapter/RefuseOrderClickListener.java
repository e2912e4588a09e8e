package com.lanbedor.pnr.seller.adapter;

import android.graphics.Color;
import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class RefuseOrderClickListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    RefuseOrderClickListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog(adapter.activity);
        dialog.setTitle("拒绝接单");
        dialog.setCenteredMessage("您确定拒绝么？");
        dialog.setLeftButtonText("确定");
        dialog.setRightButtonText("取消");
        ConfirmRefuseCarrierListener listener = new ConfirmRefuseCarrierListener(adapter, dialog, order);
        dialog.getLeftButton().setOnClickListener(listener);
        dialog.getRightButton().setOnClickListener(new RefuseDialogCancelListener(adapter, dialog));
        dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
        dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
        dialog.show();
    }
}
