/*
 * Handles the reply to closing the shop's credit: on HTTP 200 it records the closed state in
 * preferences and returns to the credit management screen, finishing the settings screen. Other
 * replies are left to the base handler.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class CloseCreditStateResponseHandler extends ApiResponseHandler {
    final CreditSettingActivity activity;

    CloseCreditStateResponseHandler(CreditSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
    }

    @Override
    public void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        if (code == 200) {
            // 关闭赊欠状态成功
            // 写SP
            PrefsUtil.putString("key_credit_state",
                    String.valueOf(GetUserInfoRespBean.CREADITSTATE_CLOSE));
            // If a credit management screen is already in the task, CLEAR_TOP closes the screens
            // above it, so the user lands on that instance rather than on a new copy.
            Intent intent = new Intent(activity, CreditManageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
