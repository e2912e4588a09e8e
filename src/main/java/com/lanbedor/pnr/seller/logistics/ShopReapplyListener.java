/*
 * Reapply handler for the SHOPSTATE_REVIEW_FAIL dialog. It opens the store-type chooser with
 * fromSeller, user name and mobile phone extras, then dismisses the dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

final class ShopReapplyListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopReapplyListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                        OpenStoreTypeChooserActivity.class);
        intent.putExtra("fromSeller", true);
        intent.putExtra("user_name", owner.userName);
        intent.putExtra("mobile_phone", owner.mobilePhone);
        owner.startActivity(intent);
        // Dismisses through the dialog field that showShopDialog last set, after the activity has
        // started.
        owner.dialog.dismissDialog();
    }
}
