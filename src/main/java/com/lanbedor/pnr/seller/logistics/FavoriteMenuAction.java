/*
 * Starts LoginActivity for result 1007 when no user is logged in, and MyFavoriteActivity
 * otherwise; the login branch comes first only because the check is negated.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class FavoriteMenuAction implements Runnable {
	
	final UserCenterFragment owner;
	
	FavoriteMenuAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
			// With CLEAR_TOP, a LoginActivity already in the task is reused.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1007);
		} else {
			Intent intent = new Intent(owner.getActivity(), MyFavoriteActivity.class);
			owner.startActivity(intent);
		}
	}

}
