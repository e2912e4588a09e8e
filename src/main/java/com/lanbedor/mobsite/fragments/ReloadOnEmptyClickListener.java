/*
 * Retry button used when a shop info response could not be parsed; a tap repeats the shop info
 * request.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ReloadOnEmptyClickListener implements View.OnClickListener {
	final ShopInfoResponseHandler handler;

	ReloadOnEmptyClickListener(ShopInfoResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View view) {
		this.handler.fragment.requestShopInfo();
	}
}
