/*
 * Receives a card number once CardNoVerifyCallback sees a 200 reply for it.
 */
package com.lanbedor.pnr.seller.logistics;

public interface CardNoListener {
    public void onCardNoInput(String cardNo);
}
