/*
 * Retry action for the vehicle-type screen: it shows the list again, hides the blank placeholder
 * and reloads the vehicle models.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RetryLoadClickListener implements View.OnClickListener {
    final VehicleTypeActivity activity;

    RetryLoadClickListener(VehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.mBlankV.setVisibility(View.GONE);
        activity.loadModels();
    }
}
