/*
 * Left-button handler for the SHOPSTATE_UNAPPLIED dialog; it only dismisses the owner fragment's
 * dialog and starts no activity.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ShopUnappliedBackListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopUnappliedBackListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
