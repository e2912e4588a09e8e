/*
 * Handles the reply to the final audit request that carries the refund token; a parsed reply with
 * code 200 shows a success toast and reloads the refund list, reached through RefundTokenHandler
 * and PasswordConfirmListener.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class RefundConfirmHandler extends ApiResponseHandler {

	final RefundTokenHandler owner;
	
	RefundConfirmHandler(RefundTokenHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		BaseResponse baseResponse = AppUtils.parseJson(
				BaseResponse.class, responseBody);
		// A null parse result or any other code leaves the list as it is.
		if (baseResponse == null) {
			return;
		}
		if (baseResponse.getCode() == 200) {
			AppUtils.showLongToast("已退款成功");
			owner.owner.owner.reload();
		}
	}

}
