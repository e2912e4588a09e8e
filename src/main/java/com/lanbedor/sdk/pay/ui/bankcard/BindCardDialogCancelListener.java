/*
 * Cancel listener for the bind-card SMS dialog that hands the owning fragment to showFragment when
 * the dialog is cancelled.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.DialogInterface;

final class BindCardDialogCancelListener implements DialogInterface.OnCancelListener {
	final BindCardDialogFragment owner;
	BindCardDialogCancelListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.showFragment(owner);
	}
}
