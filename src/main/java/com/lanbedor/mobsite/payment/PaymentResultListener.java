/*
 * Receives a payment intent once the server signature is added.
 */
package com.lanbedor.mobsite.payment;

import android.content.Intent;

public interface PaymentResultListener {

    /**
     * @param intent 返回的intent
     */
    public void onResult(Intent intent);
}
