/*
 * Closes the refund password dialog from its cancel button: the soft keyboard is hidden first,
 * using the cancel button's window token, and then the dialog is dismissed.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.pnr.seller.componets.InputDialog;

final class CancelDialogListener implements View.OnClickListener {

	final RefundListFragment owner;
	final InputDialog dialog;
	
	CancelDialogListener(RefundListFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Any exception while hiding the keyboard, such as getActivity returning null after the
		// fragment detaches, is only logged, so the dialog still closes.
		try {
			Activity activity = owner.getActivity();
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(dialog.getCancelButton()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismissDialog();
	}

}
