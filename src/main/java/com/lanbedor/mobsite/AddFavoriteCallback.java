/*
 * Backs the favorite-add action on the goods detail screen: it gates the action on login and
 * judges the server reply. A missing login opens LoginActivity and reports false. A reply counts
 * as done only when it is non-null and carries the success code.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.internal.FavoriteActionListener;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoResp;

final class AddFavoriteCallback implements FavoriteActionListener {

	final GoodsDetailActivity activity;

	AddFavoriteCallback(GoodsDetailActivity goodsDetailActivity) {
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
		AddFavoriteInfoResp resp = (AddFavoriteInfoResp) response;
		// Returns true only for a non-null reply whose code equals ResultCode.SUCCESS; a null
		// reply gives false.
		if (resp == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
			return false;
		}
		return true;
	}
}
