/*
 * Hands the Intent from ConfirmPayClickListener's pay-now flow to that listener's fragment and
 * starts it for result under request code 32, which keeps it apart from code 31.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ActivityLauncher32Listener implements PaymentResultListener {
	final ConfirmPayClickListener parent;

	ActivityLauncher32Listener(final ConfirmPayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(final Intent intent) {
		this.parent.owner.startActivityForResult(intent, 32);
	}
}
