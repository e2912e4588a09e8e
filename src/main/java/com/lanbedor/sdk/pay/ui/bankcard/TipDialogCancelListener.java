/*
 * Cancel listener for the tip dialog that hands the owning fragment to showFragment when the
 * dialog is cancelled.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.DialogInterface;

final class TipDialogCancelListener implements DialogInterface.OnCancelListener {
	final TipDialogFragment owner;
	TipDialogCancelListener(TipDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {

		owner.showFragment(owner);
	}

}
