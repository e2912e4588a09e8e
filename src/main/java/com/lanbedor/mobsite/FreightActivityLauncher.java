/*
 * Receives the Intent produced by a payment step and starts it from FreightOrderActivity with
 * request code 1000, so the outcome comes back to that activity's onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.payment.PaymentResultListener;

final class FreightActivityLauncher implements PaymentResultListener {

    final FreightOrderActivity activity;

    FreightActivityLauncher(FreightOrderActivity freightOrderActivity) {
        activity = freightOrderActivity;
    }

    @Override
    public final void onResult(Intent intent) {
        activity.startActivityForResult(intent, 1000);
    }
}
