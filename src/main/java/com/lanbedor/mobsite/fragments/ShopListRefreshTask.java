/*
 * Delayed retry for the shop list: shows the loading overlay, then reloads the current request
 * without adding a second overlay.
 */
package com.lanbedor.mobsite.fragments;

final class ShopListRefreshTask implements Runnable {
	final ShopListClickListener listener;

	ShopListRefreshTask(ShopListClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		this.listener.fragment.showLoading(this.listener.fragment.rootLayout);
		this.listener.fragment.loadShops(this.listener.fragment.request, false);
	}
}
