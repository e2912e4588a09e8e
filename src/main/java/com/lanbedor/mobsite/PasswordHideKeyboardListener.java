/*
 * Click listener that hides the soft keyboard from whichever view holds focus.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PasswordHideKeyboardListener implements View.OnClickListener {
	final InputNewPasswordActivity activity;
	
	PasswordHideKeyboardListener(InputNewPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// With no focused view or no window token there is no window to hide the keyboard from, so
		// the click does nothing.
		if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
			// HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
			activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
