/*
 * Handles the pay-password check reply on FundIndexActivity for cash-out (type 3) or charge (type
 * 2). Both success and failure re-enable the cash-out and charge buttons. A reply that still needs
 * a password set opens the set-password dialog, carrying the same type on. Otherwise type 3 opens
 * CashOutIndexActivity and type 2 opens ChargeActivity.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class FundCheckPasswdHandler extends ApiResponseHandler {
    final FundIndexActivity activity;
    final Integer type;

    FundCheckPasswdHandler(FundIndexActivity activity, Integer type) {
        this.activity = activity;
        this.type = type;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.cashoutButton.setClickable(true);
        activity.chargeButton.setClickable(true);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        activity.cashoutButton.setClickable(true);
        activity.chargeButton.setClickable(true);
        CheckPasswdResponse resp = AppUtils.parseJson(CheckPasswdResponse.class, responseBody);
        // Only isNeedInit and type decide the next step; no response code is read here.
        if(resp == null) {
            return;
        }

        if(resp.isNeedInit()) {
            FundIndexActivity.showSetPayPasswordDialog(activity, this.type);
            return;
        }

        if(this.type.intValue() == 3) {
            activity.startActivity(new Intent(activity, CashOutIndexActivity.class));
            return;
        }

        // Any type other than 2 or 3 starts nothing.
        if(this.type.intValue() == 2) {
            Intent intent = new Intent(this.activity, ChargeActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
