package com.lanbedor.mobsite.fragments;

import android.view.View;

/**
 * Repeats the market request for the fragment's current cityId.
 */
final class RetryClickListener11 implements View.OnClickListener {
	final ChoosePlaceListFragment fragment;

	RetryClickListener11(ChoosePlaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.loadMarkets();
	}
}
