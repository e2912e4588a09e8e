/*
 * Closes the given dialog and then finishes the personal-auth activity, so confirming leaves that
 * screen entirely.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class PersonalAuthConfirmListener implements View.OnClickListener {

	final PersonalAuthActivity activity;
	final CommonDialog dialog;
	
	PersonalAuthConfirmListener(PersonalAuthActivity activity,
			CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
