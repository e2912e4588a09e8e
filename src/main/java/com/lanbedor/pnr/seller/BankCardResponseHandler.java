/*
 * Handles the bank card and limit query for CashOutIndexActivity. It parses the response body and
 * either shows a network-error toast or passes the parsed data to the activity's static
 * showWithdrawInfo.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardWithLimitResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class BankCardResponseHandler extends ApiResponseHandler {
    final CashOutIndexActivity activity;

    BankCardResponseHandler(CashOutIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        // The base handler runs first, before the body is parsed here.
        super.onSuccess(statusCode, headers, responseBody);
        BankCardWithLimitResponse response = AppUtils.parseJson(
                BankCardWithLimitResponse.class, responseBody);
        // A body that does not parse as BankCardWithLimitResponse gives null and stops here, so
        // showWithdrawInfo always receives a non-null response.
        if (response == null) {
            AppUtils.showLongToast("网络错误");
            return;
        }
        CashOutIndexActivity.showWithdrawInfo(activity, response);
    }
}
