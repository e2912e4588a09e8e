/*
 * On a confirm tap, sends a cancel request for the dialog's order with a reason chosen by delivery
 * type. CancelOrderSuccessCallback then closes the dialog and reloads the list. The ApiClient is
 * made on first use and cached in slot 2 of the fragment's shared apiRequests array, so later taps
 * for any order reuse it.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.SZCancelOrderReq;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class CancelOrderClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	CancelOrderClickListener(final OrderActionFragment owner, final OrderBean order, final ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		if (this.owner.apiRequests[2] == null) {
			this.owner.apiRequests[2] = new ApiClient(this.owner.activity,
					"/mobsiteApp/seller/order/cancelOrder.do");
		}
		final SZCancelOrderReq request = new SZCancelOrderReq();
		request.setOrderId(this.order.getOrderId());
		// Delivery type 30 gets one fixed reason, and every other type gets the other, including
		// types not listed here.
		if (this.order.getDeliveryType().intValue() == 30) {
			request.setReason("交易关闭");
		} else {
			request.setReason("不想赊账给你");
		}
		this.owner.apiRequests[2].requestJson(request, new CancelOrderSuccessCallback(this));
	}
}
