/*
 * Sends a logged-in user to MyFavoriteActivity; otherwise it starts LoginActivity with request
 * code 1007, so the result returns to the owner fragment's onActivityResult.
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
final class FavoriteClickAction  implements Runnable {
	
	final UserCenterFragment owner;
	
	FavoriteClickAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AppUtils.isLoggedIn()) {
			Intent intent = new Intent(owner.getActivity(), MyFavoriteActivity.class);
			owner.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity forward and closes the
			// activities above it, instead of stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1007);
		}
	}
}
