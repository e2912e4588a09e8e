/*
 * Last step of the password refund chain: it handles the reply to the audit request that
 * RefundTokenCallback sends. A parsed reply with code 200 shows a success toast and reloads the
 * fragment's orders. Any other reply does nothing.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class RefundSuccessCallback extends ApiResponseHandler {
	final RefundTokenCallback parent;

	RefundSuccessCallback(RefundTokenCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if ((response != null) && (response.getCode() == 200)) {
			AppUtils.showLongToast("已退款成功");

			// parent.parent leads back to the RefundPasswordClickListener that started the chain,
			// and its owner is the fragment to refresh.
			OrderActionFragment owner = this.parent.parent.owner;
			OrderBean order = this.parent.parent.owner.currentOrder;

			owner.refreshOrders();
		}
	}
}
