/*
 * Header button handler that switches the host to buying goods; the cast needs the fragment's
 * attached activity to be a MainActivity, or it throws ClassCastException.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.MainActivity;

final class GoBuyerClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	GoBuyerClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		((MainActivity)this.fragment.activity).goToBuyGoods();
	}
}
