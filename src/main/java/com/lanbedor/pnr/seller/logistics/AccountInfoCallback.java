/*
 * Handles the reply to the account lookup that BankCardInfoFragment posts from onCreateView. It
 * writes the returned real name and mobile into the fragment's name and phone fields and the
 * credential number into its ID field. When the fragment's mustBind flag is false, the name and ID
 * fields are then disabled so the prefilled values cannot be edited.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.AuthInfo;
import com.lanbedor.pnr.seller.beans.BaseAccountInfo;
import com.lanbedor.pnr.seller.beans.CombineAccountResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * Callback of the account info request, fills the user's data into the fragment.
 */
final class AccountInfoCallback extends ApiResponseHandler {
    final BankCardInfoFragment parent;

    AccountInfoCallback(BankCardInfoFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        CombineAccountResponse resp = AppUtils.parseJson(CombineAccountResponse.class, responseBody);
        // A reply that cannot be parsed returns here, before the disabling step, so the fields
        // stay empty and editable.
        if (resp == null) {
            // parse error
            return;
        }

        BaseAccountInfo baseInfo = resp.getBaseInfo();
        if (baseInfo != null) {
            parent.nameEdit.setText(baseInfo.getRealName());
            parent.phoneEdit.setText(baseInfo.getMobile());
        }

        AuthInfo authInfo = resp.getAuthInfo();
        if (authInfo != null) {
            parent.idEdit.setText(authInfo.getCredentialNo());
        }
        if (!parent.mustBind) {
            parent.nameEdit.setEnabled(false);
            parent.idEdit.setEnabled(false);
        }
    }
}
