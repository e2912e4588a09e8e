/*
 * Closes the owning PostFragment's state dialog when the "under review" authentication notice is
 * acknowledged.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class AuthReviewDismissListener implements View.OnClickListener {
	final PostFragment owner;

	AuthReviewDismissListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stateDialog.dismissDialog();
	}
}
