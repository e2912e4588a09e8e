/*
 * Fallback handler for the shop dialog. It logs out, opens the login screen for a result, and
 * dismisses the dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class ShopReloginListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    ShopReloginListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        AppUtils.logout(owner.activity);
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        // CLEAR_TOP reuses a login activity already running in this task and closes those above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivityForResult(intent, 10000);
        owner.dialog.dismissDialog();
    }
}
