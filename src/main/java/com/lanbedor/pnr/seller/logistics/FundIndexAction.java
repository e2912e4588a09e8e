/*
 * Routes a tap to FundIndexActivity for a logged-in user, or to LoginActivity started for result
 * with request code 1004. Both intents use the owner's saved activity field as context.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.FundIndexActivity;

/**
 * 账户入口点击事件
 *
 */
final class FundIndexAction implements Runnable {
	
	final UserCenterFragment owner;
	
	FundIndexAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			// Clears the activities above an existing LoginActivity instead of creating another.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1004);
		} else {
			Intent intent = new Intent(owner.activity, FundIndexActivity.class);
			owner.startActivity(intent);
		}
	}

}
