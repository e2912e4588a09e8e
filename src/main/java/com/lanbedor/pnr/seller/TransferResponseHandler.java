package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

/**
 * Carries the entered amount through to the success screen.
 */
final class TransferResponseHandler extends ApiResponseHandler {
    final CashOutIndexActivity activity;

    final String amount;

    TransferResponseHandler(CashOutIndexActivity paramCashOutIndexActivity, String paramString) {
        this.activity = paramCashOutIndexActivity;
        this.amount = paramString;
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader,
            byte[] paramArrayOfByte) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramArrayOfByte);
        BaseResponse localBaseResponse = AppUtils.parseJson(BaseResponse.class, paramArrayOfByte);
        // A body that cannot be parsed returns without finishing, so the screen stays open.
        if (localBaseResponse == null)
            return;
        // Only code 200 opens the success screen, with the current card and the amount string as
        // entered.
        if (localBaseResponse.getCode() == 200) {
            Intent localIntent = new Intent(activity, TransSuccessActivity.class);
            localIntent.putExtra("ek_card", activity.card);
            localIntent.putExtra("ek_transmoney", amount);
            activity.startActivity(localIntent);
        }
        // Any parsed response closes this screen, so a code other than 200 closes it with no
        // message from here.
        activity.finish();
    }
}
