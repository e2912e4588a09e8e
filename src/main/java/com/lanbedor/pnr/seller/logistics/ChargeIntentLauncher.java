/*
 * Passes the payment intent from the payment launcher to ChargeFragment, which starts it for a
 * result.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ChargeIntentLauncher implements PaymentResultListener {
	final ChargeFragment fragment;

	ChargeIntentLauncher(ChargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Intent data) {
		// Request code 12 matches ChargeFragment's requestCode, and the result returns to
		// ChargeFragment.onActivityResult.
		fragment.startActivityForResult(data, 12);

	}
}
