/*
 * Handles the goods-ready reply. Only a parsed body with code 200 shows a toast, closes the dialog
 * and reloads the fragment's orders. A body that fails to parse or carries another code changes
 * nothing here.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class MakeGoodsReadyCallback extends ApiResponseHandler {
	final MakeGoodsReadyClickListener parent;

	MakeGoodsReadyCallback(final MakeGoodsReadyClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		final BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
		if (response != null && response.getCode() == 200) {
			AppUtils.showLongToast("备货成功 ");
			this.parent.dialog.dismissDialog();
			this.parent.owner.refreshOrders();
		}
	}
}
