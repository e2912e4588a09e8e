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
		// Same branches and request code 1007 as FavoriteClickAction and FavoriteMenuAction; only
		// login is checked before the favourites screen.
		if (AppUtils.isLoggedIn()) {
			Intent intent = new Intent(owner.j(), MyFavoriteActivity.class);
			owner.a(intent);
		} else {
			Intent intent = new Intent(owner.j(), LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.a(intent, 1007);
		}
	}
}
