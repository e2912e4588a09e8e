package com.lanbedor.mobsite.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets infoLoaded before calling showEmptyState, so a pending post-login goods check can run.
 */
final class SellerInfoReceiver extends BroadcastReceiver {
	final PostFragment owner;

	SellerInfoReceiver(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// seller info refreshed, then display relative dialog according
		// to refresh result
		owner.infoLoaded = true;
		owner.showEmptyState();
	}
}
