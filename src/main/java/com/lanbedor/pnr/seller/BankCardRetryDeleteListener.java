package com.lanbedor.pnr.seller;

import android.view.View;

/**
 * Retry for the card list request.
 */
final class BankCardRetryDeleteListener implements View.OnClickListener {
	final BankCardListCallback parent;
	
	BankCardRetryDeleteListener(BankCardListCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		BankCardsActivity.reloadBankCardList(parent.activity);
	}
}
