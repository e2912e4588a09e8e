/*
 * Backs the favorite-remove action: it gates the action on login and judges the server reply, like
 * AddFavoriteCallback. Its reply check returns the opposite boolean, with true for a missing or
 * unsuccessful reply and false for success.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.internal.FavoriteActionListener;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;

final class DelFavoriteCallback implements FavoriteActionListener {

	final GoodsDetailActivity activity;

	DelFavoriteCallback(GoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}

	@Override
	public final void onStateChanged(boolean isFavorited) {
		
	}

	@Override
	public final boolean checkLogin() {
		// Reports whether the user may go on; when not logged in it also starts the login screen.
		boolean loggedIn = true;
		if (!AppUtils.isLoggedIn()) {
			Intent intent = new Intent(activity, com.lanbedor.mobsite.LoginActivity.class);
			activity.startActivity(intent);
			loggedIn = false;
		}
		return loggedIn;
	}

	@Override
	public final boolean handleResponse(Object response) {
		DelFavoriteInfoResp resp = (DelFavoriteInfoResp) response;
		// A null reply or any code other than ResultCode.SUCCESS returns true; only a successful
		// removal returns false.
		if (resp == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
			return true;
		}
		return false;
	}
}
