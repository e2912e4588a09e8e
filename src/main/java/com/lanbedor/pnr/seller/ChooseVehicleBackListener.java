/*
 * Back button handler: a click forwards to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ChooseVehicleBackListener implements View.OnClickListener {
  final ChooseVehicleActivity activity;

  ChooseVehicleBackListener(ChooseVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackPressed();
  }
}
