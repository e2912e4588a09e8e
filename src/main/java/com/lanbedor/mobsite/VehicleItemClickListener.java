/*
 * Per-row click listener for the vehicle management list: it opens the add-car screen and passes
 * the clicked vehicle's id under the "id" extra.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

final class VehicleItemClickListener implements View.OnClickListener {
    final CompanyVehicle vehicle;
    final VehicleManageAdapter adapter;

    VehicleItemClickListener(VehicleManageAdapter adapter, CompanyVehicle vehicle) {
        this.adapter = adapter;
        this.vehicle = vehicle;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's activity is both the context for the intent and the component that
        // launches it.
        Intent intent = new Intent(adapter.activity, AddCarActivity.class);
        intent.putExtra("id", vehicle.getId());
        adapter.activity.startActivity(intent);
    }
}
