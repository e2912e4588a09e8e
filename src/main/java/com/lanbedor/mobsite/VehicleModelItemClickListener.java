/*
 * Returns the tapped vehicle model to the caller. It reads the map row from the adapter, puts the
 * model's id and name into a result intent, sets RESULT_OK and finishes the activity.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleModelsInfo;

import java.util.HashMap;

final class VehicleModelItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleTypeActivity activity;

    VehicleModelItemClickListener(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos,
            long id) {
        @SuppressWarnings("unchecked")
        HashMap<String, VehicleModelsInfo> map = (HashMap<String, VehicleModelsInfo>)parent.getAdapter().getItem(pos);

        Intent intent = new Intent();
        // The id is unboxed, so the "vehicleId" extra is a primitive long.
        intent.putExtra("vehicleId", map.get("bean").getId().longValue());
        intent.putExtra("vehicleName", map.get("bean").getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
