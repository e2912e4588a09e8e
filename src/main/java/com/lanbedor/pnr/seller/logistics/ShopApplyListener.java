/*
 * Apply-shop handler. It opens the store-type chooser with fromSeller set and with the owner's
 * user name and mobile phone, then dismisses the dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

final class ShopApplyListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopApplyListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        // 跳转到申请开店
        Intent intent = new Intent(owner.activity,
                        OpenStoreTypeChooserActivity.class);
        // userName and mobilePhone may be null if the user data was never filled in or was cleared
        // in onStart.
        intent.putExtra("fromSeller", true);
        intent.putExtra("user_name", owner.userName);
        intent.putExtra("mobile_phone", owner.mobilePhone);
        owner.startActivity(intent);
        owner.dialog.dismissDialog();
    }
}
