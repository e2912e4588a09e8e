/*
 * Callback from ButtonStateHelper that copies its enabled or disabled decision onto the bind-card
 * dialog's pay button.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.helper.ButtonStateCallback;

final class BindCardPayButtonStateListener implements ButtonStateCallback {
	final BindCardDialogFragment owner;
	BindCardPayButtonStateListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onButtonEnabled() {
		owner.payButton.setEnabled(true);
	}

	@Override
	public final void onButtonDisabled() {
		owner.payButton.setEnabled(false);
	}
}
