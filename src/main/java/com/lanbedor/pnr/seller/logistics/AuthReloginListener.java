/*
 * Logs the user out, opens the login screen for a result, and dismisses the dialog; the auth
 * dialog's fallback branch uses it.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class AuthReloginListener implements View.OnClickListener {
    final SellerInfoFragment owner;

    AuthReloginListener(SellerInfoFragment fragment) {
        owner = fragment;
    }
    
    public final void onClick(View view) {
        AppUtils.logout(owner.activity);

        // 跳转登陆
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        // CLEAR_TOP reuses a login activity already running in this task and closes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivityForResult(intent, 10000);
        owner.dialog.dismissDialog();
    }
}
