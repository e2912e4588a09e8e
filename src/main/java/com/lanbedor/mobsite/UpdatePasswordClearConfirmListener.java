/*
 * Empties the confirm-password field on click by setting its text to an empty string, leaving the
 * other password fields as they are.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordClearConfirmListener implements View.OnClickListener {
	UpdatePasswordClearConfirmListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.confirmPasswordEdit.setText("");
	}

	private final UpdatePasswordActivity activity;
}
