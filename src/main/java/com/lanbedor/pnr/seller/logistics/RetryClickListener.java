/*
 * Reloads the bank list when the error view's retry control is clicked.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.view.View.OnClickListener;

final class RetryClickListener implements OnClickListener {
	final BankListHandler responseHandler;

	RetryClickListener(BankListHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onClick(View v) {
		// A new request is sent through the same fragment that the failed handler served.
		this.responseHandler.fragment.loadBanks();
	}
}
