/*
 * Opens the cart from MeFragment when AppUtils reports a login; otherwise starts LoginActivity for
 * a result under request code 1005, so the login result comes back to the fragment.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 购物车跳转，未登录时先登录
 */
final class CartRunnable implements Runnable {
    final MeFragment owner;
    
    CartRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), CartActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            // CLEAR_TOP closes any screens above an existing LoginActivity in the task instead of
            // stacking another login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.startActivityForResult(intent, 1005);
        }
    }
}
