/*
 * Handles the password check that runs before an action on CashPwdManageActivity. If the server
 * says the payment password still needs setting up, it opens SetPayPasswdActivity instead.
 * Otherwise it runs the action stored for the tapped position.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class CheckPasswdResponseHandler extends ApiResponseHandler {
    final CashPwdManageActivity activity;

    /**
     * Index of the action the user picked; it is passed back to dispatchAction unchanged.
     */
    final int position;

    CheckPasswdResponseHandler(CashPwdManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        CheckPasswdResponse response = AppUtils.parseJson(
                CheckPasswdResponse.class, responseBody);
        // An unparseable body returns without a message, so neither screen change nor action
        // happens.
        if (response == null)
            return;
        if (response.isNeedInit()) {
            Intent intent = new Intent(activity.context, SetPayPasswdActivity.class);
            // The extra tells SetPayPasswdActivity that the request came from the password-manage
            // screen.
            intent.putExtra("ek_jw", "CashPwdManage");
            activity.startActivity(intent);
            ((Activity) activity.context).overridePendingTransition(R.anim.seller_slideup_in,
                    R.anim.seller_slidehold);
            // Returning here means the requested action is not run until the password exists.
            return;
        }
        activity.dispatchAction(this.position);
    }
}
