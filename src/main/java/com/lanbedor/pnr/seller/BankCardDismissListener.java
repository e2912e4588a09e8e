/*
 * Cancel handler for a ConfirmDialog in BankCardsActivity. It only dismisses the dialog, so no
 * card is deleted.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class BankCardDismissListener implements View.OnClickListener {
	final BankCardsActivity activity;
	final ConfirmDialog dialog;
	
	BankCardDismissListener(BankCardsActivity activity, ConfirmDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
	}
}
