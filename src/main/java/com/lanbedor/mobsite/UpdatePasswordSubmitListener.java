package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordSubmitListener implements View.OnClickListener {
	UpdatePasswordSubmitListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// changePassword runs only when validForm returns true, so an invalid form sends no
		// request.
		if (activity.validForm()) {
			activity.changePassword();
		}
	}

	private final UpdatePasswordActivity activity;
}
