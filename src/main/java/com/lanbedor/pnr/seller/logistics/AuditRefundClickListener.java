/*
 * Confirm-button handler that approves an order's refund request without asking for a payment
 * password. It creates the audit client in slot 7 of the owner's shared apiRequests array the
 * first time it is needed, then builds an approving AuditRefundReq for the order's refund order
 * id. AuditRefundCallback receives the reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.AuditRefundReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class AuditRefundClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	AuditRefundClickListener(OrderActionFragment owner, OrderBean order, ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Slot 7 is reused on later clicks, so the client is built only once for each owner
		// fragment.
		if (owner.apiRequests[7] == null) {
			owner.apiRequests[7] = new ApiClient(owner.activity, "/mobsiteApp/seller/order/auditApplyRefund.do");
		}
		AuditRefundReq req = new AuditRefundReq();
		req.setReOrderId(order.getReOrderId());
		req.setPass(true);
		req.setAuditMsg("同意");
		req.setAuditToken("**");
		owner.apiRequests[7].requestJson(req, new AuditRefundCallback(this));
	}
}
