/*
 * Same as Request1000Callback except that the intent is started with request code 1001, which
 * keeps the two outcomes apart in onActivityResult.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class Request1001Callback implements
		PaymentResultListener {
	final OrderDetailFragment fragment;

	Request1001Callback(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Intent intent) {
		fragment.startActivityForResult(intent, 1001);
	}
}
