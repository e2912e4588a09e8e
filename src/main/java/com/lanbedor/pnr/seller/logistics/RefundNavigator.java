/*
 * Menu action for refunds, gated like the goods and order navigators: login first with request
 * code 1005, then the loaded flag, then refreshing, and RefundActivity opens only when all three
 * pass.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.RefundActivity;

final class RefundNavigator
	implements Runnable
{

	RefundNavigator(UserCenterFragment fragment)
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
			fragment.startActivityForResult(intent, 1005);
		} else
		if (!fragment.loaded)
		{
			fragment.showAuthDialog();
		} else
		if (!fragment.refreshing)
		{
			// Shown only to logged-in users whose loaded flag is true.
			fragment.showShopDialog();
		} else
		{
			fragment.startActivity(new Intent(fragment.activity, RefundActivity.class));
		}
	}

	final UserCenterFragment fragment;
}
