/*
 * Opens MyFavoriteActivity when AppUtils.isLoggedIn() is true; otherwise it launches LoginActivity
 * through startActivityForResult with code 1007, so the owner fragment gets the result.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 收藏点击事件响应
 *
 */
final class FavoriteTapAction implements Runnable {
	
	final UserCenterFragment owner;
	
	FavoriteTapAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AppUtils.isLoggedIn()) {
			Intent intent = new Intent(owner.getActivity(), MyFavoriteActivity.class);
			owner.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
			// The clear-top flag reuses a LoginActivity already in the task rather than adding a
			// second.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1007);
		}
	}
}
