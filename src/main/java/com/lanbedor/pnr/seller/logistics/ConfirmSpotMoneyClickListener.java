package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.ConfirmGetMoneyReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

/**
 * Confirms receipt of spot money.
 */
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
		// ConfirmMoneyClickListener also fills slot 0. The URL here is used only if this listener
		// creates the client first.
		if (this.owner.apiRequests[0] == null) {
			this.owner.apiRequests[0] = new ApiClient(this.owner.activity,
					"/mobsiteApp/seller/order/confirmSpotMoney.do");
		}
		final ConfirmGetMoneyReq request = new ConfirmGetMoneyReq();
		request.setOrderId(this.order.getOrderId());

		// The dialog is closed by the callback, and only on success.
		this.owner.apiRequests[0].requestJson(request, new ConfirmSpotMoneyCallback(this));
	}
}
