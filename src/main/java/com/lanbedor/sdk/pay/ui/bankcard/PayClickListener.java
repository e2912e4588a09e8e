/*
 * A pay click in the bind-card dialog runs the owner's validator, whose validation listener is
 * that same fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
	final BindCardDialogFragment owner;
	PayClickListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.validator.validate();
	}
}
