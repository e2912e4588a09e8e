/*
 * Confirm handler for a delete dialog in BankCardsActivity. It finds the card at the stored
 * position, has deleteBankCard remove it by id, and closes the dialog.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.beans.BankCardBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class BankCardDeleteClickListener implements View.OnClickListener {
	final BankCardsActivity activity;
	final long cardIndex;
	final ConfirmDialog dialog;
	
	BankCardDeleteClickListener(BankCardsActivity activity, long cardIndex, ConfirmDialog dialog) {
		super();
		this.activity = activity;
		this.cardIndex = cardIndex;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The position is applied to activity.cards as it stands at click time, so it must still
		// be in range.
		final BankCardBean card = activity.cards.get((int) cardIndex);
		BankCardsActivity.deleteBankCard(activity, card.getCardId());
		dialog.dismissDialog();
	}
}
