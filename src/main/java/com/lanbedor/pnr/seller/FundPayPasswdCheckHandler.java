/*
 * Handles the pay-account status reply on FundIndexActivity for cash-out (type 3) or charge (type
 * 2), re-enabling both buttons whatever the outcome. With code 200 it checks a stored flag for
 * whether a pay password must still be set, then opens the set-password dialog or the target
 * screen. Any other code sends both types to TransForbiddenActivity. Unlike
 * FundCheckPasswdHandler, the need-to-set decision comes from preferences, not from the reply.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class FundPayPasswdCheckHandler extends ApiResponseHandler {
    final FundIndexActivity activity;
    final Integer type;

    FundPayPasswdCheckHandler(FundIndexActivity activity, Integer type) {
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
        BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
        if(resp == null) {
            return;
        }

        if(resp.getCode() == 200) {
            // The default of true means that when the flag was never stored, the set-password
            // dialog is shown.
            if(PrefsUtil.getBooleanOrDefault("key_isneedinit_paypasswd", true)) {
                FundIndexActivity.showSetPayPasswordDialog(activity, this.type);
                return;
            }

            if(this.type.intValue() == 3) {
                activity.startActivity(new Intent(activity, CashOutIndexActivity.class));
                return;
            }

            if(this.type.intValue() == 2) {
                Intent intent = new Intent(this.activity, ChargeActivity.class);
                this.activity.startActivity(intent);
            }
        }
        else {
            if(this.type.intValue() == 3) {
                Intent intent_jy = new Intent(this.activity, TransForbiddenActivity.class);
                this.activity.startActivity(intent_jy);
                return;
            }

            if(this.type.intValue() == 2) {
                activity.startActivity(new Intent(activity, TransForbiddenActivity.class));
            }
        }
    }
}
