/*
 * Takes the payment intent produced after an order submission and starts it from the goods list
 * activity with request code 201, so the result returns to that activity's onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class ScanGoodsPayIntentCallback implements PaymentResultListener {

  final SubmitSpotOrderResponseHandler handler;

  ScanGoodsPayIntentCallback(SubmitSpotOrderResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onResult(Intent paymentIntent) {
    handler.payCallback.activity.startActivityForResult(paymentIntent, 201);
  }
}
