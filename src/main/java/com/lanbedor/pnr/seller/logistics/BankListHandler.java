/*
 * Handles the bank list response for BankSelectFragment. On failure it shows the fragment's error
 * view with a retry listener that calls loadBanks again. On success it parses the response and
 * rebuilds the fragment's banks list in place, keeping only channels that match the fragment's
 * cardType and have payment type 1. It then points the adapter at that list and refreshes it.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetBanksResponse;
import com.lanbedor.pnr.seller.beans.BankBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

final class BankListHandler extends ApiResponseHandler {
	final BankSelectFragment fragment;

	BankListHandler(BankSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// The retry listener holds this handler and reaches the fragment through it, so a retry
		// calls loadBanks and sends a new request.
		this.fragment.showError(new RetryClickListener(this));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		GetBanksResponse resp = AppUtils.parseJson(GetBanksResponse.class, responseBody);
		this.fragment.showList();
		// The list view is shown before this check, so a null or empty response still leaves the
		// list visible with its previous contents.
		if (resp == null || resp.getTotal() == 0) {
			AppUtils.showLongToast("未能获取数据");
			return;
		}
		// The existing list is reused and cleared rather than replaced, so any reference the
		// adapter already holds stays the same object.
		if (this.fragment.banks == null) {
			this.fragment.banks = new ArrayList<BankBean>();
		} else {
			this.fragment.banks.clear();
		}
		for (BankBean bank : resp.getChannelList()) {
			// Both fields are turned into strings with + "" before comparing. A channel is kept
			// only when its type flag equals cardType and its payment type is "1".
			if (this.fragment.cardType.equals(bank.channelTypeFlag + "")
					&& "1".equals(bank.paymentTypeId + "")) {
				this.fragment.banks.add(bank);
			}
		}
		this.fragment.bankAdapter.banks = this.fragment.banks;
		this.fragment.bankAdapter.notifyDataSetChanged();
	}

}
