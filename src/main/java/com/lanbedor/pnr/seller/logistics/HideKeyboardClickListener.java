/*
 * Click handler that first hides the soft keyboard and then closes the confirm dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class HideKeyboardClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final ConfirmDialog dialog;

	HideKeyboardClickListener(OrderActionFragment owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// "input_method" is Context.INPUT_METHOD_SERVICE. The right
		// button's window token identifies the window.
		try {
			((InputMethodManager) owner.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.dialog.getRightButton().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			// A failure while hiding the keyboard is only logged, so the dialog still closes
			// below.
			e.printStackTrace();
		}
		this.dialog.dismissDialog();
	}
}
