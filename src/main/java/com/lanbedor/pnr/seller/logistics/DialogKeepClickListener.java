/*
 * Dismisses the held confirm dialog when its button is tapped. It makes no server call and changes
 * no order or fragment state.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DialogKeepClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final ConfirmDialog dialog;

	DialogKeepClickListener(final OrderActionFragment owner, final ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismissDialog();
	}
}
