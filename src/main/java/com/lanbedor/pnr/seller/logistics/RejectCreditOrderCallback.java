/*
 * Handles the credit-rejection reply. Only a parsed body with code 200 shows a toast, closes the
 * dialog and reloads the fragment's orders. Any other reply leaves the dialog open.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class RejectCreditOrderCallback extends ApiResponseHandler {
	final RejectCreditOrderClickListener parent;

	RejectCreditOrderCallback(final RejectCreditOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if (response != null && response.getCode() == 200) {
			AppUtils.showLongToast("已拒绝赊账 ");
			this.parent.dialog.dismissDialog();
			this.parent.owner.refreshOrders();
		}
	}
}
