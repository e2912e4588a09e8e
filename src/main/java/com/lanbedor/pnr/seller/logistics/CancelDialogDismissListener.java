/*
 * Click handler that only closes the given input dialog and sends no request.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.InputDialog;

final class CancelDialogDismissListener implements View.OnClickListener{
	final OrderActionFragment owner;
	final InputDialog dialog;

	CancelDialogDismissListener(OrderActionFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
