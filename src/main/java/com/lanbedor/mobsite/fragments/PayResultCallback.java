/*
 * Online-pay callback used when confirming pick-up: it launches the returned intent under request
 * code 301, and handleActivityResult then sends the resulting pay_token to confirmPickUp.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class PayResultCallback implements PaymentResultListener {
	final ConfirmPickUpClickListener clickListener;

	PayResultCallback(ConfirmPickUpClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResult(Intent data) {
		this.clickListener.fragment.startActivityForResult(data, 301);
	}
}
