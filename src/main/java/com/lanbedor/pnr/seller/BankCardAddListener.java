/*
 * Click handler in BankCardsActivity that calls loadCards(true), the same call
 * BankCardRetryListener makes to retry a failed load.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class BankCardAddListener implements View.OnClickListener {
	final BankCardsActivity activity;
	
    BankCardAddListener(BankCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadCards(true);
	}
}
