/*
 * Menu action for message management: logged-out users go to LoginActivity for result, and
 * logged-in users go straight to MessageManageActivity, with no check of the fragment's loaded or
 * refreshing flags, unlike the goods and order navigators.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.MessageManageActivity;

final class MessageManageNavigator
	implements Runnable
{

	MessageManageNavigator(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		if (!AppUtils.isLoggedIn())
		{
			Intent loginIntent = new Intent(fragment.activity, LoginActivity.class);
			// 1008 is this navigator's request code.
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(loginIntent, 1008);
			return;
		} else
		{
			Intent intent = new Intent(fragment.activity, MessageManageActivity.class);
			fragment.startActivity(intent);
			return;
		}
	}

	final UserCenterFragment fragment;
}
