/*
 * Handles the server reply for adding a bank card on AddBankCardActivity. Failures go only to the
 * base handler. A success body is parsed, and only code 200 shows a toast and closes the screen,
 * returning RESULT_OK when needReturnCard is set. A null parse or any other code leaves the screen
 * open.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetBindCodeResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class AddBankCardHandler extends ApiResponseHandler {
    final AddBankCardActivity activity;

    AddBankCardHandler(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        GetBindCodeResp resp = AppUtils.parseJson(GetBindCodeResp.class, responseBody);
        if(resp == null) {
            return;
        }

        if(resp.getCode() == 200) {
            AppUtils.showLongToast("银行卡添加成功");
            if(activity.needReturnCard) {
                activity.setResult(Activity.RESULT_OK);
            }

            activity.finish();
        }
    }
}
