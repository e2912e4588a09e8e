package com.lanbedor.pnr.seller;

import android.view.View;

/**
 * Retry for the withdraw list request, the card list of choose mode.
 */
final class BankCardRetryDeleteListener implements View.OnClickListener {
	final BankCardListCallback parent;
	
	BankCardRetryDeleteListener(BankCardListCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		BankCardsActivity.reloadWithdrawList(parent.activity);
	}
}
