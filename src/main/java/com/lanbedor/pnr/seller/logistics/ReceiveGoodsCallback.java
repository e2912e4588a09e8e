/*
 * Handles the receive-goods reply for the fragment. A parsed body with code 200 reloads the order
 * list and then shows a toast confirming receipt. Any other reply gets only ApiResponseHandler's
 * base handling.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class ReceiveGoodsCallback extends ApiResponseHandler {
	final OrderActionFragment owner;

	ReceiveGoodsCallback(final OrderActionFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if (response != null && response.getCode() == 200) {
			final OrderActionFragment fragment = this.owner;
			final OrderBean order = this.owner.currentOrder;
			fragment.refreshOrders();
			AppUtils.showLongToast("已收货");
		}
	}
}
