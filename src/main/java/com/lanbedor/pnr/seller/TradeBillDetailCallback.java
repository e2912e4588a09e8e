/*
 * Handles the bill detail reply for TradeBillDetailActivity. Failures and unparseable bodies show
 * the error state with a retry that calls queryBillDetail. A parsed reply shows the data view and
 * binds the bill to it.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BillDetailResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class TradeBillDetailCallback extends ApiResponseHandler {
    final TradeBillDetailActivity activity;
    
    TradeBillDetailCallback(TradeBillDetailActivity activity) {
		super();
    	this.activity = activity;
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers,
    		byte[] responseBody, Throwable error) {
    	super.onFailure(statusCode, headers, responseBody, error);
        activity.setNeterror(new TradeBillNetErrorListener(this));
    }

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		BillDetailResponse response = AppUtils.parseJson(BillDetailResponse.class,
                responseBody);
		// No response code is checked, so any body that parses is shown and bound, in that order.
		if (response == null) {
			activity.setNeterror(new TradeBillParseErrorListener(this));
		} else {
			TradeBillDetailActivity.showDataView(activity);
			TradeBillDetailActivity.bindBillDetail(activity, response);
		}
	}
}
