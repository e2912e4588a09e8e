/*
 * Closes the owning PostFragment's state dialog when the "shop under review" notice is
 * acknowledged.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ShopReviewDismissListener implements View.OnClickListener {
	final PostFragment owner;

	ShopReviewDismissListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stateDialog.dismissDialog();
	}
}
