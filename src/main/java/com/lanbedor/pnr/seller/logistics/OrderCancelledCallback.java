/*
 * Handles a cancel reply for the fragment: a parsed body with code 200 reloads the fragment's
 * orders and then shows a toast. It holds only the fragment, not a click listener, so it has no
 * dialog to close.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class OrderCancelledCallback extends ApiResponseHandler {
	final OrderActionFragment owner;

	OrderCancelledCallback(final OrderActionFragment owner) {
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
			AppUtils.showLongToast("订单已取消");
		}
	}
}
