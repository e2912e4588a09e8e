/*
 * Opens FundIndexActivity when the user is logged in; otherwise LoginActivity is started for a
 * result with request code 1004, which is delivered back to the owner fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.FundIndexActivity;

/**
 * 账户相关点击事件
 *
 */
final class FundIndexMenuAction implements Runnable {
	
	final UserCenterFragment owner;
	
	FundIndexMenuAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The owner's activity field is the context here, not getActivity(), so it must
			// already be set.
			owner.startActivityForResult(intent, 1004);
		} else {
			Intent intent = new Intent(owner.activity, FundIndexActivity.class);
			owner.startActivity(intent);
		}
	}

}
