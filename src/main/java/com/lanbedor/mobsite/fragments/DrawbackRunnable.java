/*
 * Opens the refund application list for a logged-in user; a user without a login is sent to
 * LoginActivity, whose result returns to MeFragment.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyApplyDrawbackActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 我的退款申请跳转，未登录时先登录
 */
final class DrawbackRunnable implements Runnable {
    final MeFragment owner;
    
    DrawbackRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), MyApplyDrawbackActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            // An existing LoginActivity is brought forward by closing whatever sits above it in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.startActivityForResult(intent, 1003);
        }
    }
}
