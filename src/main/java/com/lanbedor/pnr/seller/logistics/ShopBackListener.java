package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Back button of the failed shop review prompt; it only closes the dialog.
 */
final class ShopBackListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopBackListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
