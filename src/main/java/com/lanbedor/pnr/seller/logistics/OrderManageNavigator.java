/*
 * Menu action that opens order management only for a logged-in user whose loaded and refreshing
 * flags are both true; otherwise it shows login, the auth dialog or the shop dialog, checked in
 * that order so the first failing step wins.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.OrderManageActivity;

final class OrderManageNavigator
	implements Runnable
{

	OrderManageNavigator(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		Intent intent;
		if (!AppUtils.isLoggedIn())
		{
			intent = new Intent(fragment.activity, LoginActivity.class);
			// Each navigator uses its own request
			// code, and this one is 1003.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(intent, 1003);
		} else
		if (!fragment.loaded)
		{
			fragment.showAuthDialog();
		} else
		if (!fragment.refreshing)
		{
			fragment.showShopDialog();
		} else
		{
			fragment.startActivity(new Intent(fragment.activity, OrderManageActivity.class));
		}
	}

	final UserCenterFragment fragment;
}
