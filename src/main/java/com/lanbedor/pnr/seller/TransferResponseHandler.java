/*
 * Handles the reply to a cash-out transfer from CashOutIndexActivity. On body code 200 it opens
 * TransSuccessActivity with the activity's current card and the requested amount. Any parsed reply
 * then closes the cash-out screen.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class TransferResponseHandler extends ApiResponseHandler {
    final CashOutIndexActivity activity;

    /**
     * The amount string the user asked to transfer; it is passed on unchanged as ek_transmoney.
     */
    final String amount;

    TransferResponseHandler(CashOutIndexActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
        // An unparseable body returns early and leaves the cash-out screen open.
        if (response == null)
            return;
        // Only the body code is checked here, not the HTTP status.
        if (response.getCode() == 200) {
            Intent intent = new Intent(activity, TransSuccessActivity.class);
            intent.putExtra("ek_card", activity.card);
            intent.putExtra("ek_transmoney", amount);
            activity.startActivity(intent);
        }
        // Runs for every parsed reply, so a non-200 code also closes the cash-out screen without
        // opening the success page.
        activity.finish();
    }
}
