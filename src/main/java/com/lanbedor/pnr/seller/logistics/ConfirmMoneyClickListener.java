/*
 * Sends a confirm-money request for the order when the dialog's button is tapped, posting to a URL
 * supplied by the fragment. ConfirmMoneyCallback handles the reply. The client sits in slot 0 of
 * the fragment's apiRequests array, which is shared across taps and across orders.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.ConfirmGetMoneyReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class ConfirmMoneyClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final String url;
	final OrderBean order;
	final ConfirmDialog dialog;

	ConfirmMoneyClickListener(final OrderActionFragment owner, final String url, final OrderBean order,
			final ConfirmDialog dialog) {
		this.owner = owner;
		this.url = url;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// The client is made once, so the URL of the first tap is the one the cached client uses.
		if (this.owner.apiRequests[0] == null) {
			this.owner.apiRequests[0] = new ApiClient(this.owner.activity, this.url);
		}
		// Each tap builds a new request that carries only the order id. The dialog stays open
		// until a successful reply closes it.
		final ConfirmGetMoneyReq request = new ConfirmGetMoneyReq();
		request.setOrderId(this.order.getOrderId());

		this.owner.apiRequests[0].requestJson(request, new ConfirmMoneyCallback(this));
	}
}
