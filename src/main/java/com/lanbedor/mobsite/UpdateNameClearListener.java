/*
 * Empties the activity's nameInput field on click by setting its text to the empty string.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class UpdateNameClearListener implements View.OnClickListener {
	UpdateNameClearListener(UpdateNameActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.nameInput.setText("");
	}

	private final UpdateNameActivity activity;
}
