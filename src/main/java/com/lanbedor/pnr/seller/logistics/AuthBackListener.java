/*
 * Left-button handler for the AUTHSTATE_UNAUTH dialog; it only dismisses the owner fragment's
 * current dialog and launches nothing.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class AuthBackListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthBackListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
