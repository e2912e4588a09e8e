/*
 * On retry, shows the list view and hides the blank view, then requests every vehicle again
 * through loadAllVehicles.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VehicleRetryClickListener implements View.OnClickListener {
	VehicleRetryClickListener(VehicleInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.listView.setVisibility(View.VISIBLE);
		this.activity.mBlankV.setVisibility(View.GONE);
		this.activity.loadAllVehicles();
	}

	private final VehicleInfoActivity activity;
}
