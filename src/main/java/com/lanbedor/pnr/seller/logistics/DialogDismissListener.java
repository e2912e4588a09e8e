/*
 * Click handler that only closes the given confirm dialog and sends no request. It is the
 * ConfirmDialog counterpart of CancelDialogDismissListener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DialogDismissListener implements View.OnClickListener {

	final OrderActionFragment owner;
	final ConfirmDialog dialog;

	DialogDismissListener(OrderActionFragment owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
