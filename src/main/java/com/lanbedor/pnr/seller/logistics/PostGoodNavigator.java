/*
 * Menu action for posting goods: like the other gated navigators it requires login, then loaded,
 * then refreshing, and only then opens PostGoodActivity with the extra from set to sale.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.PostGoodActivity;

final class PostGoodNavigator
	implements Runnable
{

	PostGoodNavigator(UserCenterFragment fragment)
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
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 1001 belongs to this navigator
			// only.
			fragment.startActivityForResult(intent, 1001);
		} else
		if (!fragment.loaded)
		{
			// Logged in but loaded false: the auth dialog appears and no request code is used.
			fragment.showAuthDialog();
		} else
		if (!fragment.refreshing)
		{
			fragment.showShopDialog();
		} else
		{
			intent = new Intent(fragment.activity, PostGoodActivity.class);
			intent.putExtra("from", "sale");
			fragment.startActivity(intent);
		}
	}

	final UserCenterFragment fragment;
}
