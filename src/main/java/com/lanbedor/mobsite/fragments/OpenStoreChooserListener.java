/*
 * Opens the store-type chooser from the rejected-shop prompt, flagging the launch with a true
 * fromSeller extra, then closes the owner's state dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

final class OpenStoreChooserListener implements View.OnClickListener {
	final PostFragment owner;

	OpenStoreChooserListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent(owner.activity, OpenStoreTypeChooserActivity.class);
		intent.putExtra("fromSeller", true);
		owner.startActivity(intent);
		// The dialog is read from the owner at click time, so this closes whichever ConfirmDialog
		// is current, not necessarily the one this listener was attached to.
		owner.stateDialog.dismissDialog();
	}
}
