/*
 * Handler for the header's message button; it opens MessageCenterActivity with plain
 * startActivity, with no login check and no request code, so nothing returns to the fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.MessageCenterActivity;

final class MessageCenterClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	MessageCenterClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.fragment.activity, MessageCenterActivity.class);
		this.fragment.startActivity(intent);
	}
}
