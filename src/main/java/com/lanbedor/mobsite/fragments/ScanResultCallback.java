/*
 * Pay-action callback: it launches the intent from PaymentLauncher under request code 101, and the
 * fragment's handleActivityResult reports the outcome by toast.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ScanResultCallback implements PaymentResultListener {
	final OrderActionHandler handler;

	ScanResultCallback(OrderActionHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onResult(Intent data) {
		this.handler.fragment.startActivityForResult(data, 101);
	}
}
