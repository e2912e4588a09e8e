/*
 * Handles the reply to the refund audit request sent by AgreeRefundListener; a parsed reply with
 * code 200 shows a success toast, closes the listener's confirm dialog and reloads the owning
 * refund list.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class AgreeRefundHandler extends ApiResponseHandler {

	final AgreeRefundListener owner;
	
	AgreeRefundHandler(AgreeRefundListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		BaseResponse baseResponse = AppUtils.parseJson(
				BaseResponse.class, responseBody);
		// A null parse result or any code other than 200 does nothing, so the dialog stays open.
		if (baseResponse == null) {
			return;
		}
		if (baseResponse.getCode() == 200) {
			AppUtils.showLongToast("已退款成功");
			owner.dialog.dismissDialog();
			owner.owner.reload();
		}
	}

}
