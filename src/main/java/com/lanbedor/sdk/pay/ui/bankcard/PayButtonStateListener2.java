package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.input.InputStateListener;

/**
 * Keeps payButton enabled only while the input controller reports valid input.
 */
final class PayButtonStateListener2 implements InputStateListener {
	final BindCardDialogFragment owner;
	PayButtonStateListener2(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onInputValid() {
		owner.payButton.setEnabled(true);
	}

	@Override
	public final void onInputInvalid() {
		owner.payButton.setEnabled(false);
	}
}
