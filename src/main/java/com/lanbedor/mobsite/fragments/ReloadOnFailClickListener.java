/*
 * Retry button used after a failed shop info request; each tap sends the request again through the
 * fragment.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ReloadOnFailClickListener implements View.OnClickListener {
	final ShopInfoResponseHandler handler;

	ReloadOnFailClickListener(ShopInfoResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View view) {
		this.handler.fragment.requestShopInfo();
	}
}
