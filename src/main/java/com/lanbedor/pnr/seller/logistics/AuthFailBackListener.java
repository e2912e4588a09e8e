/*
 * Left-button handler for the AUTHSTATE_AUTHFAIL dialog; it only dismisses the owner's current
 * dialog and starts no screen.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class AuthFailBackListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthFailBackListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
