/*
 * Click listener that finishes the vehicle-type activity it holds whenever the bound view is
 * clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {
    final VehicleTypeActivity activity;

    CloseActivityClickListener(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
