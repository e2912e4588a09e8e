/*
 * Empties the old-password field on click by setting its text to an empty string, leaving the new
 * and confirm fields untouched.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordClearOldListener implements View.OnClickListener {
	UpdatePasswordClearOldListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.oldPasswordEdit.setText("");
	}

	private final UpdatePasswordActivity activity;
}
