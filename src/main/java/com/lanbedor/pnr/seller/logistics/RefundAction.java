/*
 * Before it opens RefundActivity, it checks login (else LoginActivity for result 1005), then
 * owner.loaded (else showAuthDialog), then owner.refreshing (else showShopDialog); the first
 * failing check decides what the user sees.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.RefundActivity;

/**
 * 退款/认证一个Action
 *
 */
final class RefundAction implements Runnable {
	
	final UserCenterFragment owner;
	
	RefundAction(UserCenterFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1005);
		} else if (!(owner.loaded)) {
			owner.showAuthDialog();
		} else if (!(owner.refreshing)) {
			owner.showShopDialog();
		} else {
			// Reached only when the user is logged in and both owner.loaded and owner.refreshing
			// are true.
			Intent intent = new Intent(owner.activity, RefundActivity.class);
			owner.startActivity(intent);
		}
	}
}
