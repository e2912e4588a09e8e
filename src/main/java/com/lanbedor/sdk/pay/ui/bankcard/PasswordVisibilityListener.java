/*
 * Switch listener that shows or masks both password fields of the set-password screen together.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.text.InputType;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final SetTradePasswordFragment owner;
	PasswordVisibilityListener(SetTradePasswordFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each branch gives both fields the same input type, so the two fields always stay in
		// step.
		if (owner.displaySwitch.isChecked()) {
			// 显示内容
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			// When unchecked, only the plain password variation is kept, which masks the typed
			// characters.
			owner.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			owner.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

	}
}
