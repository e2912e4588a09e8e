/*
 * Closes VehicleInfoActivity on click by calling finish, with no other state change.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VehicleInfoBackListener implements View.OnClickListener {
	VehicleInfoBackListener(VehicleInfoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
	private final VehicleInfoActivity activity;
}
