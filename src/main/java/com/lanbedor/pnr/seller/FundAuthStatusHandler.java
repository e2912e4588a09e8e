/*
 * Handles the auth-status reply on FundIndexActivity. Both success and failure make the cash-out
 * button clickable again. A 200 reply with auth info goes on to verifyPrivilege when the
 * certificate status is STATUS_PASS, and shows the real-name auth dialog otherwise. Any other
 * reply does nothing more.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AuthInfo;
import com.lanbedor.pnr.seller.beans.CombineAccountResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class FundAuthStatusHandler extends ApiResponseHandler {
    final FundIndexActivity activity;

    FundAuthStatusHandler(FundIndexActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.cashoutButton.setClickable(true);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        activity.cashoutButton.setClickable(true);
        CombineAccountResponse resp = AppUtils.parseJson(CombineAccountResponse.class, responseBody);
        if(resp != null && resp.getCode() == 200 && resp.getAuthInfo() != null) {
            if(resp.getAuthInfo().getCertStatus() == AuthInfo.STATUS_PASS) {
                // 3 is the type value the password handlers map to CashOutIndexActivity.
                activity.verifyPrivilege(3);
                return;
            }

            FundIndexActivity.showRealNameAuthDialog(activity);
        }
    }
}
