/*
 * Closes VehicleManageActivity on click by calling finish; nothing is saved or reloaded first.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VehicleManageBackListener implements View.OnClickListener {
	VehicleManageBackListener(VehicleManageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

	private final VehicleManageActivity activity;
}
