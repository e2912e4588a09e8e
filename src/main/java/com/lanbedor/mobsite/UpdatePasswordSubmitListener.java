package com.lanbedor.mobsite;

import android.view.View;

final class UpdatePasswordSubmitListener implements View.OnClickListener {
	UpdatePasswordSubmitListener(UpdatePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// submit runs only when checkInput returns true, so an invalid form sends no
		// request.
		if (UpdatePasswordActivity.checkInput(activity)) {
			UpdatePasswordActivity.submit(activity);
		}
	}

	private final UpdatePasswordActivity activity;
}
