/*
 * Closes the owning PostFragment's state dialog when the rejected-shop prompt's left button is
 * tapped.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ShopFailDismissListener implements View.OnClickListener {
	final PostFragment owner;

	ShopFailDismissListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stateDialog.dismissDialog();
	}
}
