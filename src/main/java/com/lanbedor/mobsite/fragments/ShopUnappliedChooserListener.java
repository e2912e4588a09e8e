/*
 * Sends a user without a shop application to the store-type chooser with a true fromSeller extra,
 * then closes whichever state dialog the owner currently holds.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

final class ShopUnappliedChooserListener implements View.OnClickListener {
	final PostFragment owner;

	ShopUnappliedChooserListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent(owner.activity, OpenStoreTypeChooserActivity.class);
		intent.putExtra("fromSeller", true);
		owner.startActivity(intent);
		owner.stateDialog.dismissDialog();
	}
}
