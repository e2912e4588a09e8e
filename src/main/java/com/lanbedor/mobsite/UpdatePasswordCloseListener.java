/*
 * Finishes UpdatePasswordActivity on click, closing the screen without checking or submitting any
 * entered password.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordCloseListener implements View.OnClickListener {
	UpdatePasswordCloseListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

	private final UpdatePasswordActivity activity;
}
