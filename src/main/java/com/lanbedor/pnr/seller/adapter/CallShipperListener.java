package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class CallShipperListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    CallShipperListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showCallDialog(adapter.activity, order.getShipperPhone());
    }
}
