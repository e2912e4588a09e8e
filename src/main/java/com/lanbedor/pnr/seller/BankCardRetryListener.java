/*
 * Retry handler for a failed card load. It reaches the activity through the BankCardLoadCallback
 * that created it and calls loadCards(true).
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class BankCardRetryListener implements View.OnClickListener {
	final BankCardLoadCallback parent;
	
	BankCardRetryListener(BankCardLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.loadCards(true);
	}
}
