/*
 * Handles the combined-account reply on FundIndexActivity. A parsed reply, whatever its code, sets
 * payPasswordChecked and is passed to showAccountInfo. Failures are left to the base handler.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.CombineAccountResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class FundCombineAccountHandler extends ApiResponseHandler {
    final FundIndexActivity activity;

    FundCombineAccountHandler(FundIndexActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        CombineAccountResponse resp = AppUtils.parseJson(CombineAccountResponse.class, responseBody);
        // An unparsable body falls back to fillPayAccountInfo and leaves payPasswordChecked
        // untouched.
        if(resp == null) {
            activity.fillPayAccountInfo();
            return;
        }

        // The account counts as loaded before its info is displayed.
        activity.payPasswordChecked = true;
        FundIndexActivity.showAccountInfo(activity, resp);
    }
}
