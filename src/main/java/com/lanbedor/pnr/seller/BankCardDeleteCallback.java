/*
 * Handles the reply to a bank card deletion started from BankCardsActivity.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class BankCardDeleteCallback extends ApiResponseHandler {
	final BankCardsActivity activity;
	BankCardDeleteCallback(BankCardsActivity activity) {
	    super();
	    this.activity = activity;
    }

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	    super.onSuccess(statusCode, headers, responseBody);
	    BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
	    // A null parse is reported as a network failure with a long toast. Code 200 shows a
	    // success toast and reloads the list with loadCards(false). Any other code adds nothing
	    // beyond ApiResponseHandler's handling.
	    if (response == null) {
	    	AppUtils.showLongToast("网络错误，删除失败");
	    } else if (response.getCode() == 200) {
	    	AppUtils.showLongToast("删除成功");
	    	activity.loadCards(false);
	    }
	}

}
