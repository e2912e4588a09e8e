/*
 * Receives the validated bind-code request built by BankCardInfoFragment.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.beans.GetBindCodeReq;

public interface BindCodeRequester {
    public void requestBindCode(GetBindCodeReq request);
}
