/*
 * Handles the refuse-quote reply. A parsed body with code 200 reloads the owning fragment's orders
 * and then shows a toast. The dialog is not touched here because the click listener closes it when
 * sending the request.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class RefuseQuoteCallback extends ApiResponseHandler {
	final RefuseQuoteClickListener parent;

	RefuseQuoteCallback(final RefuseQuoteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if (response != null && response.getCode() == 200) {
			final OrderActionFragment fragment = this.parent.owner;
			final OrderBean order = this.parent.owner.currentOrder;
			fragment.refreshOrders();
			AppUtils.showLongToast("已拒绝");
		}
	}
}
