/*
 * Starts SettingActivity with the owner's saved activity as context, whatever the login state.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.SettingActivity;

/**
 * 设置
 *
 */
final class SettingMenuAction implements Runnable {

	final UserCenterFragment owner;

	SettingMenuAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Intent intent = new Intent(owner.activity, SettingActivity.class);
		owner.startActivity(intent);		
	}

}
