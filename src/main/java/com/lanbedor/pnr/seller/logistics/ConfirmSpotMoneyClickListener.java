/*
 * Confirms receipt of spot money for the order when the button is tapped, posting to a fixed
 * endpoint. ConfirmSpotMoneyCallback closes the dialog and reloads the list on success. The client
 * is built on first use and reused for later taps from the fragment's apiRequests array.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.ConfirmGetMoneyReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class ConfirmSpotMoneyClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	ConfirmSpotMoneyClickListener(final OrderActionFragment owner, final OrderBean order,
			final ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// Slot 3 is this listener's own: ConfirmMoneyClickListener keeps its client, made for
		// another URL, in slot 0.
		if (this.owner.apiRequests[3] == null) {
			this.owner.apiRequests[3] = new ApiClient(this.owner.activity,
					"/mobsiteApp/seller/order/confirmSpotMoney.do");
		}
		// This is the same request type ConfirmMoneyClickListener sends, carrying only the order
		// id; the endpoint is what differs.
		final ConfirmGetMoneyReq request = new ConfirmGetMoneyReq();
		request.setOrderId(this.order.getOrderId());

		this.owner.apiRequests[3].requestJson(request, new ConfirmSpotMoneyCallback(this));
	}
}
