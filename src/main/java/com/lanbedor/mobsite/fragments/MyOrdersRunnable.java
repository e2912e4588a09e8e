/*
 * Sends a logged-in user from MeFragment to the order list, and anyone else to LoginActivity
 * started for a result.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyOrdersActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 我的订单跳转，未登录时先登录
 */
final class MyOrdersRunnable implements Runnable {
    final MeFragment owner;
    
    MyOrdersRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // The login state is checked on every run, not when the runnable is constructed.
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), MyOrdersActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 1001 is the request code under which owner receives the login result.
            owner.startActivityForResult(intent, 1001);
        }
    }
}
