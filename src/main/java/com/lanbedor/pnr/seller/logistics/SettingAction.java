/*
 * Opens SettingActivity from the owner's activity on every run, with no login check.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.SettingActivity;

/**
 * 设置
 *
 */
final class SettingAction implements Runnable {

	final UserCenterFragment owner;

	SettingAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Intent intent = new Intent(owner.activity, SettingActivity.class);
		owner.startActivity(intent);		
	}

}
