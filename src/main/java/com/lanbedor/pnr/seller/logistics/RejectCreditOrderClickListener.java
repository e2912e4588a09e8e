/*
 * Rejects a credit order when the button is tapped by sending an audit request with isPass set to
 * false. RejectCreditOrderCallback closes the dialog and reloads the list on a code-200 reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.AuditSZOrderReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class RejectCreditOrderClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	RejectCreditOrderClickListener(final OrderActionFragment owner, final OrderBean order,
			final ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// Slot 6 of the fragment's apiRequests array holds this audit client; it is made on the
		// first tap and reused afterward.
		if (this.owner.apiRequests[6] == null) {
			this.owner.apiRequests[6] = new ApiClient(this.owner.activity,
					"/mobsiteApp/seller/order/auditCreditOrder.do");
		}
		final AuditSZOrderReq request = new AuditSZOrderReq();
		request.setOrderId(this.order.getOrderId());
		request.setIsPass(false);

		this.owner.apiRequests[6].requestJson(request, new RejectCreditOrderCallback(this));
	}
}
