/*
 * Dismisses the owner fragment's current dialog when the left button of the AUTHSTATE_INAUTH
 * notice is clicked.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class AuthAckListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthAckListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
