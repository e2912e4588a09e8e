/*
 * Shares the app through a new ShareHelper built on the owner's activity. It passes share type 3,
 * the app_name string as title, a fixed page address and a fixed logo address; no login is needed.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ShareHelper;

/**
 * 分享App
 *
 */
final class ShareAppAction  implements Runnable {

	final UserCenterFragment owner;

	ShareAppAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String content = "http://static.shop.example/static/app.html";
		String imageUrl = "http://static.shop.example/static/images/app/applogo.png";
		ShareHelper shareHelper = new ShareHelper(owner.getActivity());
		shareHelper.share(3, owner.getString(R.string.app_name), content, imageUrl);
	
	}
}
