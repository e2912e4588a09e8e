package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class TipDialogOkListener implements View.OnClickListener {
	final TipDialogFragment owner;
	TipDialogOkListener(TipDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// OK hides the keyboard and closes the dialog.
		owner.hideKeyboard();
		owner.dismiss();
	}
}
