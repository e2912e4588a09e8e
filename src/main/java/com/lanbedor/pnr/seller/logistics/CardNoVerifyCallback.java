/*
 * Completes the card-number check that FillCardNoFragment posts. Any outcome re-enables the
 * fragment's confirm button. Only a parsed reply with code 200 forwards the number captured at
 * click time to the fragment's CardNoListener.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

/**
 * Passes the verified card number on to the fragment's listener.
 */
final class CardNoVerifyCallback extends ApiResponseHandler {
    final FillCardNoFragment parent;
    final String cardNo;

    CardNoVerifyCallback(FillCardNoFragment parent, String cardNo) {
        this.parent = parent;
        this.cardNo = cardNo;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        parent.confirmButton.setClickable(true);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Re-enabled before parsing, so an unparsable or non-200 reply still leaves the button
        // usable.
        parent.confirmButton.setClickable(true);
        BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
        if (resp == null) {
            // parse error
            return;
        }
        // return normal data
        if (resp.getCode() == 200) {
            // Uses the stored number rather than the edit field, so edits made after the click do
            // not change what is forwarded.
            parent.listener.onCardNoInput(cardNo);
        }
    }
}
