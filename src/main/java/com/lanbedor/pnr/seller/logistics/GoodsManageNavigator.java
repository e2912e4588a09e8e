/*
 * Gate for the goods management screen: it checks login, then the fragment's loaded flag, then its
 * refreshing flag, and opens GoodsManageActivity only when all three pass; the first failing check
 * decides whether login, the auth dialog or the shop dialog appears.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.GoodsManageActivity;

final class GoodsManageNavigator
	implements Runnable
{

	GoodsManageNavigator(UserCenterFragment fragment)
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
			// This navigator's own request code is 1002.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(intent, 1002);
		} else
		if (!fragment.loaded)
		{
			fragment.showAuthDialog();
		} else
		if (!fragment.refreshing)
		{
			// Reached only when logged in and loaded is true.
			fragment.showShopDialog();
		} else
		{
			fragment.startActivity(new Intent(fragment.activity, GoodsManageActivity.class));
		}
	}

	final UserCenterFragment fragment;
}
