/*
 * Retry action for FavoriteShopFragment's no-network view: shows the loading state, then reloads
 * from the first page.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class FavoriteShopRetryClickListener implements android.view.View.OnClickListener {

	final FavoriteShopFragment fragment;

	FavoriteShopRetryClickListener(FavoriteShopFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		fragment.showLoading();
		fragment.loadFirstPage();
	}
}
