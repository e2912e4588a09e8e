/*
 * Tells the charge screen's host about payment success, cancellation or a confirmed amount.
 */
package com.lanbedor.pnr.seller.logistics;

public interface ChargeCallback {
	void onPaySuccess();
	void onPayCancelled();
	void onAmountConfirmed(String amount);
}
