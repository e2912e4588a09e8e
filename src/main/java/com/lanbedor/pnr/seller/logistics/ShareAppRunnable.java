/*
 * Menu action that opens the share flow through ShareHelper, passing 3 as the first argument, the
 * app name and two fixed web addresses for the page and logo.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ShareHelper;

final class ShareAppRunnable
	implements Runnable
{

	ShareAppRunnable(UserCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		new ShareHelper(fragment.getActivity()).share(3, fragment.getString(R.string.app_name), "http://static.seller-app.example/static/app.html", "http://static.seller-app.example/static/newStatic/pnr/images/app/applogo.png");
	}

	final UserCenterFragment fragment;
}
