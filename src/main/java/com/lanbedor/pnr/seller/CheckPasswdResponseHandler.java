package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * Checks the payment password before running the action at the chosen position.
 */
final class CheckPasswdResponseHandler extends ApiResponseHandler {
    final CashPwdManageActivity activity;

    final int position;

    CheckPasswdResponseHandler(CashPwdManageActivity paramCashPwdManageActivity, int paramInt) {
        this.activity = paramCashPwdManageActivity;
        this.position = paramInt;
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader,
            byte[] paramArrayOfByte) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramArrayOfByte);
        CheckPasswdResponse localCheckPasswdResponse = AppUtils.parseJson(
                CheckPasswdResponse.class, paramArrayOfByte);
        if (localCheckPasswdResponse == null)
            return;
        // When the password still needs setting up, the set-password screen opens instead, and the
        // requested action is not dispatched.
        if (localCheckPasswdResponse.isNeedInit()) {
            Intent localIntent = new Intent(activity.context, SetPayPasswdActivity.class);
            // "ek_jw" tells the next screen which screen opened it.
            localIntent.putExtra("ek_jw", "CashPwdManage");
            activity.startActivity(localIntent);
            Context localContext = activity.context;
            ((Activity) localContext).overridePendingTransition(R.anim.seller_slideup_in,
                    R.anim.seller_slidehold);
            return;
        }
        // Reached only when no password setup is needed.
        activity.dispatchAction(this.position);
    }
}
