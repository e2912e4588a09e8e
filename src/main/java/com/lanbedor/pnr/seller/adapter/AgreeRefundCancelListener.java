package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class AgreeRefundCancelListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final CommonDialog dialog;

    AgreeRefundCancelListener(LogisticsOrderAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
