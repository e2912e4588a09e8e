package com.lanbedor.mobsite.fragments;

import android.view.View;

final class CartRefreshClickListener implements View.OnClickListener {
	final CartFragment fragment;

	CartRefreshClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// In CartFragment, reloadCart just reloads the cart.
		fragment.reloadCart();
	}
}
