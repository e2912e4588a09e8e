/*
 * Handles the delete-order reply. On a parsed body with code 200, it either finishes the hosting
 * activity or reloads the fragment's orders, and then shows a toast. Any other reply gets only the
 * base handling.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class DeleteOrderCallback extends ApiResponseHandler {
	final DeleteOrderClickListener parent;

	DeleteOrderCallback(final DeleteOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if (response != null && response.getCode() == 200) {
			// The click listener supplies finishActivity, so the caller decides whether a deletion
			// ends the screen or only refreshes the list.
			if (this.parent.finishActivity) {
				this.parent.owner.activity.finish();
			} else {
				final OrderActionFragment fragment = this.parent.owner;
				final OrderBean order = this.parent.owner.currentOrder;
				fragment.refreshOrders();
			}
			AppUtils.showLongToast("已删除");
		}
	}
}
