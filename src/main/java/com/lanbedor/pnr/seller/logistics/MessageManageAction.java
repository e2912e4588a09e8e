/*
 * Opens MessageManageActivity for a logged-in user with no further checks; otherwise it starts
 * LoginActivity for result 1008 with the clear-top flag, using the owner's activity field as
 * context.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.MessageManageActivity;

/**
 * 消息管理
 *
 */
final class MessageManageAction implements Runnable {

	final UserCenterFragment owner;

	MessageManageAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AppUtils.isLoggedIn()) {
			Intent intent = new Intent(owner.activity, MessageManageActivity.class);
			owner.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1008);
		}
	}
}
