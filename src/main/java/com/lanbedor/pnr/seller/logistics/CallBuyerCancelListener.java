/*
 * Closes the call-buyer confirmation dialog when its right button is tapped.
 * CallBuyerClickListener creates it together with each dialog, and no other work is done on
 * cancel.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallBuyerCancelListener implements View.OnClickListener {

	final CallBuyerClickListener parent;
	final ConfirmDialog dialog;

	CallBuyerCancelListener(CallBuyerClickListener parent, ConfirmDialog dlg) {
		this.parent = parent;
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}

}
