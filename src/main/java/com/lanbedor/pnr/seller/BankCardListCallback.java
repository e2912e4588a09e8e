/*
 * Handles the reply to a card list request from BankCardsActivity and hands the parsed body to
 * showBankCards.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class BankCardListCallback extends ApiResponseHandler {
	final BankCardsActivity activity;
	BankCardListCallback(BankCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// On failure the activity shows its error state. Its retry calls reloadWithdrawList, not
		// loadCards.
		activity.setNeterror(new BankCardRetryDeleteListener(this));
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		BankCardResponse response = AppUtils.parseJson(BankCardResponse.class, responseBody);
		// No null or code check is made here, so showBankCards receives whatever parseJson
		// returns.
		BankCardsActivity.showBankCards(activity, response);
	}
}
