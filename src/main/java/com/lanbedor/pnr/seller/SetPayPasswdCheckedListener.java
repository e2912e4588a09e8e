/*
 * Toggles both password fields of SetPayPasswdActivity between shown and masked text together, so
 * the entry and its confirmation always use the same display mode.
 */
package com.lanbedor.pnr.seller;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class SetPayPasswdCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SetPayPasswdActivity activity;

	SetPayPasswdCheckedListener(SetPayPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows plain characters through HideReturnsTransformationMethod; unchecked masks
		// them with PasswordTransformationMethod.
		if (isChecked) {
			activity.passwdEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			activity.confirmEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		} else {
			activity.passwdEdit
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			activity.confirmEdit
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		}
	}
}
