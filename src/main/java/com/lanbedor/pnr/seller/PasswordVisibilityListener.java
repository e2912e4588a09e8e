/*
 * Checked-change listener that switches the activity's old, new and confirm password fields
 * between plain text and masked input together.
 */
package com.lanbedor.pnr.seller;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

/**
 * Shows the three password fields as plain text while checked, and masks them again when
 * unchecked.
 */
final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final CashPwdResetActivity activity;

	PasswordVisibilityListener(CashPwdResetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One transformation method is chosen and applied to all three fields, so they always show
		// or mask together: HideReturns shows the text as typed, and Password masks it.
		TransformationMethod method = isChecked ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance();
		activity.oldPwdInput.setTransformationMethod(method);
		activity.newPwdInput.setTransformationMethod(method);
		activity.confirmPwdInput.setTransformationMethod(method);
	}
}
