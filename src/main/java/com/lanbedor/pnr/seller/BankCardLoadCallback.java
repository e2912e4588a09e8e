/*
 * Handles the reply to a card load and renders it through showBankCards.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class BankCardLoadCallback extends ApiResponseHandler {
	final BankCardsActivity activity;
	BankCardLoadCallback(BankCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	    super.onFailure(statusCode, headers, responseBody, error);
	    // The retry listener calls loadCards(true) again, so a failed load can be repeated from
	    // the error view.
	    activity.setNeterror(new BankCardRetryListener(this));
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	    super.onSuccess(statusCode, headers, responseBody);
	    BankCardResponse response = AppUtils.parseJson(BankCardResponse.class, responseBody);
	    // The parsed result goes straight to showBankCards unchecked, even when it is null or
	    // carries a non-200 code.
	    BankCardsActivity.showBankCards(activity, response);
	}
}
