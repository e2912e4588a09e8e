/*
 * Handles the reply to the refund audit that AuditRefundClickListener sends. Only a parsed reply
 * with code 200 shows the success toast, closes that listener's confirm dialog and reloads the
 * owner fragment's orders. A null or non-200 reply leaves the dialog open and shows nothing.
 */
package com.lanbedor.pnr.seller.logistics;

import org.apache.http.Header;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

final class AuditRefundCallback extends ApiResponseHandler {
	final AuditRefundClickListener parent;

	AuditRefundCallback(AuditRefundClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if ((response != null) && (response.getCode() == 200)) {
			AppUtils.showLongToast("已退款成功");
			this.parent.dialog.dismissDialog();
			this.parent.owner.refreshOrders();
		}
	}
}
