/*
 * Closes the owning PostFragment's state dialog when the unauthenticated prompt's left button is
 * tapped.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class AuthUnauthDismissListener implements View.OnClickListener {
	final PostFragment owner;

	AuthUnauthDismissListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stateDialog.dismissDialog();
	}
}
