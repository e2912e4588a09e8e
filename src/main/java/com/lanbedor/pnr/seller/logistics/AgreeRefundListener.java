/*
 * Approves one refund order without a password. It sends an audit request marked as passed, with a
 * fixed message and audit token, through the owning fragment's client slot 1, and
 * AgreeRefundHandler handles the reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.AuditRefundReq;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

public final class AgreeRefundListener implements View.OnClickListener {

	final RefundListFragment owner;
	final SellerRefundOrder order;
	final ConfirmDialog dialog;
	
	public AgreeRefundListener(RefundListFragment owner, SellerRefundOrder order, ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The client in slot 1 is created on the first click and reused by later clicks on this
		// fragment.
		if (owner.requests[1] == null) {
			owner.requests[1] = new ApiClient(owner.getActivity(),
					"/mobsiteApp/seller/order/auditApplyRefund.do");
		}
		AuditRefundReq req = new AuditRefundReq();
		req.setReOrderId(order.getRefundId());
		req.setPass(true);
		req.setAuditMsg("同意");
		req.setAuditToken("GBL");
		owner.requests[1].requestJson(req, new AgreeRefundHandler(this));
	}

}
