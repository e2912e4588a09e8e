/*
 * Second step of the password refund chain. When the password reply parses with code 200, it
 * closes the password dialog and sends an approving audit request for the owner's current order
 * through the client in apiRequests slot 5. RefundSuccessCallback handles that result. A null or
 * non-200 reply leaves the dialog open.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AuditRefundReq;
import com.lanbedor.pnr.seller.beans.GetRefundTokenRespone;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class RefundTokenCallback extends ApiResponseHandler {
	final RefundPasswordClickListener parent;

	RefundTokenCallback(RefundPasswordClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		GetRefundTokenRespone response = AppUtils.parseJson(GetRefundTokenRespone.class, responseBody);
		if ((response != null) && (response.getCode() == 200)) {
			this.parent.dialog.dismissDialog();
			// Slot 5 is created on first use. It targets the same endpoint as slot 7 in
			// AuditRefundClickListener, but it is a separate client.
			if (this.parent.owner.apiRequests[5] == null) {
				this.parent.owner.apiRequests[5] = new ApiClient(this.parent.owner.activity, "/mobsiteApp/seller/order/auditApplyRefund.do");
			}
			AuditRefundReq req = new AuditRefundReq();
			req.setReOrderId(this.parent.owner.currentOrder.getReOrderId());
			req.setPass(true);
			req.setAuditMsg("同意");
			// The token from the password reply is passed on in the audit request.
			req.setAuditToken(response.getToken());
			this.parent.owner.apiRequests[5].requestJson(req, new RefundSuccessCallback(this));
		}
	}
}
