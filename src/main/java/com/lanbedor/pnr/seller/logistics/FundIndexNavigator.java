/*
 * Menu action that opens the fund index screen for a logged-in user and otherwise opens
 * LoginActivity for result with request code 1004, which reaches the fragment's onActivityResult.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.FundIndexActivity;

final class FundIndexNavigator
	implements Runnable
{

	FundIndexNavigator(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		if (!AppUtils.isLoggedIn())
		{
			Intent intent = new Intent(fragment.activity, LoginActivity.class);
			// CLEAR_TOP reuses a LoginActivity already in the task and removes the screens above
			// it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(intent, 1004);
			return;
		} else
		{
			fragment.startActivity(new Intent(fragment.activity, FundIndexActivity.class));
			return;
		}
	}

	final UserCenterFragment fragment;
}
