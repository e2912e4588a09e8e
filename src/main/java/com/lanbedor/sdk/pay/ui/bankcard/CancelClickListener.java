package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final BindCardDialogFragment owner;
	CancelClickListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Cancel hides the keyboard and closes the dialog; no request is sent.
		owner.hideKeyboard();
		owner.dismiss();

	}
}
