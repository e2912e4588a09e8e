/*
 * Marks the order's goods as ready when the button is tapped. The request carries the order id,
 * and MakeGoodsReadyCallback closes the dialog and reloads the list on a code-200 reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.CompletStockReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class MakeGoodsReadyClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	MakeGoodsReadyClickListener(final OrderActionFragment owner, final OrderBean order,
			final ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// The client is built once and kept in slot 1 of the fragment's apiRequests array; other
		// listeners each use their own slot.
		if (this.owner.apiRequests[1] == null) {
			this.owner.apiRequests[1] = new ApiClient(this.owner.activity,
					"/mobsiteApp/seller/order/makeGoodsReady.do");
		}
		final CompletStockReq request = new CompletStockReq();
		request.setOrderId(this.order.getOrderId());
		this.owner.apiRequests[1].requestJson(request, new MakeGoodsReadyCallback(this));
	}
}
