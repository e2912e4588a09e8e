/*
 * Sends the user to MessageManageActivity when logged in, and to LoginActivity started for result
 * 1008 when not. Unlike the gated actions, it does not look at owner.loaded or owner.refreshing.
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
final class MessageMenuAction implements Runnable {

	final UserCenterFragment owner;

	MessageMenuAction(UserCenterFragment owner) {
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
