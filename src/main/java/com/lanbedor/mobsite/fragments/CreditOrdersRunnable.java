/*
 * Runs from MeFragment to open the user's credit orders, or, when AppUtils reports no login, to
 * open LoginActivity for a result.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyCreditOrdersActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 我的信用订单跳转，未登录时先登录
 */
final class CreditOrdersRunnable implements Runnable {
    final MeFragment owner;
    
    CreditOrdersRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), MyCreditOrdersActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1002 comes back to owner with the login result and differs from the
            // codes the sibling runnables use.
            owner.startActivityForResult(intent, 1002);
        }
    }
}
