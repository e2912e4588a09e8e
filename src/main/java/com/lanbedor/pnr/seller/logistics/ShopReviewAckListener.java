/*
 * Dismisses the owner fragment's current dialog when the left button of the SHOPSTATE_UNREVIEW
 * notice is clicked.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ShopReviewAckListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopReviewAckListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        owner.dialog.dismissDialog();
    }
}
