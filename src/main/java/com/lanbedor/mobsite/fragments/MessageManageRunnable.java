/*
 * Opens message management from MeFragment for a logged-in user, and otherwise starts
 * LoginActivity for a result so MeFragment learns the outcome.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.MessageManageActivity;

/**
 * 消息管理跳转，未登录时先登录
 */
final class MessageManageRunnable implements Runnable {
    final MeFragment owner;
    
    MessageManageRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), MessageManageActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Code 1007 identifies this request in the result; CLEAR_TOP closes the screens
            // stacked over an existing LoginActivity.
            owner.startActivityForResult(intent, 1007);
        }
    }
}
