/*
 * On retry, shows the list and hides the blank view before calling reloadVehicles, so the error or
 * empty screen disappears at once.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VehicleManageRetryListener implements View.OnClickListener {
	VehicleManageRetryListener(VehicleManageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.listView.setVisibility(View.VISIBLE);
		this.activity.mBlankV.setVisibility(View.GONE);
		this.activity.reloadVehicles();
	}

	private final VehicleManageActivity activity;
}
