/*
 * Forwards the Intent from a payment step to the fragment and starts it for result, so the outcome
 * comes back under request code 31.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ActivityLauncher31Listener implements PaymentResultListener {
	final OrderActionFragment owner;

	ActivityLauncher31Listener(final OrderActionFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(final Intent intent) {
		this.owner.startActivityForResult(intent, 31);
	}
}
