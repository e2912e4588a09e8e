/*
 * Callback for the charge-failure screen's two buttons: recharge or stop charging.
 */
package com.lanbedor.pnr.seller.logistics;

public interface ChargeFailActions {
	void onRecharge();

	void onStopCharge();
}
