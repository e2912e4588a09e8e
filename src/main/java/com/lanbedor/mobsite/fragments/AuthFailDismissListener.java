/*
 * Closes the owning PostFragment's current state dialog when the failed-authentication prompt's
 * left button is tapped.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class AuthFailDismissListener implements View.OnClickListener {
	final PostFragment owner;

	AuthFailDismissListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stateDialog.dismissDialog();
	}
}
