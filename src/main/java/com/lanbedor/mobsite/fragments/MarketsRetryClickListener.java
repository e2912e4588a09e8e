/*
 * Retry button for the market list: each click reruns the fragment's loadMarkets, which clears the
 * overlays and posts the request again.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class MarketsRetryClickListener implements View.OnClickListener {
	final ChoosePlaceListFragment fragment;

	MarketsRetryClickListener(ChoosePlaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.loadMarkets();
	}
}
