/*
 * Retry handler for the shop list: after a 500 ms delay on the fragment's Handler, it runs
 * ShopListRefreshTask.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ShopListClickListener implements View.OnClickListener {
	final ShopListFragment fragment;

	ShopListClickListener(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.handler.postDelayed(new ShopListRefreshTask(this), 500L);
	}
}
