package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.pnr.seller.ChooseVehicleActivity;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

final class ChooseVehicleClickListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final LogisticsOrder order;

    ChooseVehicleClickListener(LogisticsOrderAdapter adapter, LogisticsOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        adapter.pendingOrder = order;

        // Launch choose vehicle activity
        Intent intent = new Intent(adapter.activity, ChooseVehicleActivity.class);
        intent.putExtra(ChooseVehicleActivity.EXTRA_KEY_PREFIX, order.getId());
        adapter.handleRequest(new IntentRequest(intent, 10003));
    }
}
