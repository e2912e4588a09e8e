/*
 * Retry action for FavoriteGoodsFragment's no-network view: shows loading first, then fetches the
 * first page again.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {

	final FavoriteGoodsFragment fragment;

	RetryClickListener(FavoriteGoodsFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		fragment.showLoading();
		fragment.loadFirstPage();
	} 
}
