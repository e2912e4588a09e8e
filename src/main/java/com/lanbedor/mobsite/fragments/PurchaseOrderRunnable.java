/*
 * Opens purchase order management with the extra ek_userrole set to 1 when AppUtils reports a
 * login, and otherwise starts LoginActivity for a result.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;

/**
 * 采购订单跳转，未登录时先登录
 */
final class PurchaseOrderRunnable implements Runnable {
    final MeFragment owner;
    
    PurchaseOrderRunnable(final MeFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (AppUtils.isLoggedIn()) {
            final Intent purOrderIntent = new Intent(owner.getActivity(), PurchaseOrderManageActivity.class);
            purOrderIntent.putExtra("ek_userrole", 1);
            owner.startActivity(purOrderIntent);
        } else {
            final Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Code 1011 tags this login request; CLEAR_TOP closes any screens above an existing
            // LoginActivity instead of adding another.
            owner.startActivityForResult(intent, 1011);
        }
    }
}
