/*
 * Handles the reply to a bind-code request for a bank card being added: on a successful reply it
 * stores the returned bind number in the request and opens an SMS verification fragment that
 * receives the request. Any failure is left to the base handler.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetBindCodeReq;
import com.lanbedor.pnr.seller.beans.GetBindCodeResp;
import com.lanbedor.pnr.seller.logistics.CashPwdResetSmsFragment;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class BindCodeResponseHandler extends ApiResponseHandler {
    final AddBankCardActivity activity;
    final GetBindCodeReq request;
    BindCodeResponseHandler(AddBankCardActivity activity, GetBindCodeReq request){
        this.activity = activity;
        this.request = request;
    }
    @Override
    public final void onFailure(int code, Header[] headers, byte[] error,
            Throwable throwable) {
        super.onFailure(code, headers, error, throwable);
    }

    @Override
    public final void onSuccess(int code, Header[] headers, byte[] response) {
        super.onSuccess(code, headers, response);
        // resp is null when the body yields nothing parseable; then no fragment is shown.
        GetBindCodeResp resp = AppUtils.parseJson(GetBindCodeResp.class, response);
        if (resp != null){
            if (resp.getCode() == 200) {
                // Must run before the request is bundled so the fragment receives the bind number
                // along with the card details.
                request.bindNo = resp.bindNo;
            }
            if (resp.getCode() == 200) {
                CashPwdResetSmsFragment fragment = new CashPwdResetSmsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("cardInfo", request);
                fragment.setArguments(bundle);
                // The activity becomes the fragment's listener, so the SMS step reports back to
                // it.
                fragment.listener = activity;
                activity.showFragment(fragment);

            }
        }
    }
}
