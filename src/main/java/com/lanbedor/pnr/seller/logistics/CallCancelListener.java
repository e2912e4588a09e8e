/*
 * Closes the call-confirmation dialog built by CallPickClickListener when its right-hand cancel
 * button is tapped, so no call is placed.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallCancelListener implements View.OnClickListener {
	final CallPickClickListener parent;
	final ConfirmDialog dialog;

	CallCancelListener(CallPickClickListener parent, final ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
	}
}
