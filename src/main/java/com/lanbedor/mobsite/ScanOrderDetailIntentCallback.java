/*
 * Starts a received payment intent from the order detail activity with request code 101, so its
 * result returns to that activity's onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ScanOrderDetailIntentCallback implements PaymentResultListener {

  final ScanOrderDetailActivity activity;

  ScanOrderDetailIntentCallback(ScanOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Intent paymentIntent) {
    activity.startActivityForResult(paymentIntent, 101);
  }
}
