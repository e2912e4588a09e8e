/*
 * Opens the logistics order list for a logged-in user and otherwise LoginActivity for a result,
 * using MeFragment as both the launch context and the result receiver.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyLogisticsOrderActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 我的物流订单跳转，未登录时先登录
 */
final class LogisticsOrderRunnable implements Runnable {
    final MeFragment owner;
    
    LogisticsOrderRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), MyLogisticsOrderActivity.class));
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Code 1010 marks this login request when its result comes back to owner.
            owner.startActivityForResult(intent, 1010);
        }
    }
}
