/*
 * Starts the payment intent handed back by the launcher from the order detail activity, reached
 * through the pay click listener, with request code 301 for the result.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ScanOrderPayIntentCallback implements PaymentResultListener {

  final ScanOrderPayClickListener clickListener;

  ScanOrderPayIntentCallback(ScanOrderPayClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onResult(Intent paymentIntent) {
    clickListener.activity.startActivityForResult(paymentIntent, 301);
  }
}
