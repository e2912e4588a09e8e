/*
 * Handles the reply to agreeing to a credit request: when the parsed reply carries code 200 it
 * shows a confirmation toast, sets RESULT_OK and closes the screen, so the screen that launched it
 * for a result learns the request was accepted.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class ConfirmShezhangResponseHandler extends ApiResponseHandler {
    final ConfirmShezhangActivity activity;
    ConfirmShezhangResponseHandler(ConfirmShezhangActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        BaseResponse r = AppUtils.parseJson(BaseResponse.class, response);
        // An unparseable reply or any other code leaves the screen open with no message.
        if (r != null && r.getCode() == 200) {
            AppUtils.showLongToast("已同意赊账 ");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
