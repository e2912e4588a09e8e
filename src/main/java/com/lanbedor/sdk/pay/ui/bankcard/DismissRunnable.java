/*
 * Runnable that closes the owning page's loading dialog if there is one; a null dialog is skipped.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

final class DismissRunnable implements Runnable {
	final BaseCardPage owner;
	DismissRunnable(BaseCardPage owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}

	}
}
