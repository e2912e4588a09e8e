/*
 * Message handler for CreditOrderDetailActivity that cancels the current order when a message
 * whose what equals R.id.select_category arrives.
 */
package com.lanbedor.mobsite;

import android.os.Handler;
import android.os.Message;

final class OrderActivityHandler extends Handler {
	final CreditOrderDetailActivity owner;
	
	OrderActivityHandler (CreditOrderDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == R.id.select_category) {
			// msg.obj supplies the second cancelOrder argument through toString, so it must not be
			// null.
			owner.orderController.cancelOrder(owner.orderId, msg.obj.toString());
		}
	}
}
