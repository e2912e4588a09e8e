/*
 * Empties the new-password field on click by setting its text to an empty string, leaving the old
 * and confirm fields untouched.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordClearNewListener implements View.OnClickListener {
	UpdatePasswordClearNewListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.newPasswordEdit.setText("");
	}

	private final UpdatePasswordActivity activity;
}
