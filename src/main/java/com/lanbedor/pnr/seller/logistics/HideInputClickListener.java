/*
 * When tapped, hides the soft keyboard attached to the input popup's window and then closes the
 * popup.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.pnr.seller.componets.InputDialog;

final class HideInputClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final InputDialog popup;

	HideInputClickListener(final OrderActionFragment owner, final InputDialog popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public final void onClick(final View v) {
		// The window token comes from the popup's cancel button. Any failure here is only logged,
		// so the popup is still dismissed below.
		try {
			final InputMethodManager imm = (InputMethodManager) this.owner.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.popup.getCancelButton().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.popup.dismissDialog();
	}
}
