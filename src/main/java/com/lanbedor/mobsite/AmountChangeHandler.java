/*
 * Receives amount updates posted from MinBuyAmountRunnable and writes them into the activity's
 * count field on the handler's thread.
 */
package com.lanbedor.mobsite;

import android.os.Handler;
import android.os.Message;

final class AmountChangeHandler extends Handler {

	final GoodsDetailActivity activity;

	public AmountChangeHandler(GoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// Only messages with the add_to_cart_change_amount id are handled; obj must be an Integer.
		if (message.what == R.id.add_to_cart_change_amount) {
			Integer intValue = (Integer) message.obj;
			activity.countEdit.setText(intValue.toString());
		}
	}
}
