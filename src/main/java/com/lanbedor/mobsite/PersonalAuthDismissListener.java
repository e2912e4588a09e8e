/*
 * Only dismisses the dialog; unlike the confirm listener, it keeps the personal-auth activity open
 * and never uses its activity field.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class PersonalAuthDismissListener implements View.OnClickListener {

	final PersonalAuthActivity activity;
	final CommonDialog dialog;
	
	PersonalAuthDismissListener(PersonalAuthActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
