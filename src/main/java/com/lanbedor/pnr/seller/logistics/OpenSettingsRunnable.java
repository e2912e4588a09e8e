/*
 * Menu action that opens SettingActivity directly; no login check is made, so it runs for
 * logged-in and logged-out users alike.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.SettingActivity;

final class OpenSettingsRunnable
		implements Runnable
{

	OpenSettingsRunnable(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		fragment.startActivity(new Intent(fragment.activity, SettingActivity.class));
	}

	final UserCenterFragment fragment;
}
