/*
 * Handles the reply to the secure password confirmation. On code 200 it closes the password dialog
 * and sends the refund audit for the selected order through fragment client slot 4, using the
 * returned token as the audit token. RefundConfirmHandler handles that reply.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AuditRefundReq;
import com.lanbedor.pnr.seller.beans.GetRefundTokenRespone;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class RefundTokenHandler extends ApiResponseHandler {

	final PasswordConfirmListener owner;
	
	RefundTokenHandler(PasswordConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		GetRefundTokenRespone tokenResp = AppUtils.parseJson(
				GetRefundTokenRespone.class, responseBody);
		// A null parse result or any other code leaves the password dialog open and sends no
		// audit.
		if (tokenResp == null) {
			return;
		}
		if (tokenResp.getCode() == 200) {
			owner.dialog.dismissDialog();
			// The refund id is read from selectedOrder when the reply arrives, so it must still be
			// the order the password was entered for.
			Long refundId = owner.owner.selectedOrder.getRefundId();
			if (owner.owner.requests[4] == null) {
				owner.owner.requests[4] = new ApiClient(owner.owner
						.getActivity(), "/mobsiteApp/seller/order/auditApplyRefund.do");
			}
			AuditRefundReq req = new AuditRefundReq();
			req.setReOrderId(refundId);
			req.setPass(true);
			req.setAuditMsg("同意");
			req.setAuditToken(tokenResp.getToken());
			owner.owner.requests[4].requestJson(req,
					new RefundConfirmHandler(this));
		}
	}

}
