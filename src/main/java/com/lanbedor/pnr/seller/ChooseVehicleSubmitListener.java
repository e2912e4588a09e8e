/*
 * Submit button handler with no state of its own; it passes its activity to the static
 * submitSelectedVehicles.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ChooseVehicleSubmitListener implements View.OnClickListener {
  final ChooseVehicleActivity activity;

  ChooseVehicleSubmitListener(ChooseVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ChooseVehicleActivity.submitSelectedVehicles(activity);
  }
}
