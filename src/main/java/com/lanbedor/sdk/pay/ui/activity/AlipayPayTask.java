/*
 * Runs the blocking Alipay PayTask.pay call off the UI thread with the order's alipayRes string,
 * then hands the raw result string to the activity's handler.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

final class AlipayPayTask implements Runnable {
    
	final AlipayOrderCallback outer;
	final ThirdPaymentOrder order;
	
	AlipayPayTask(AlipayOrderCallback outer, ThirdPaymentOrder order) {
		this.outer = outer;
		this.order = order;
	}
	
	@Override
	public final void run() {
		PayTask alipay = new PayTask(outer.activity.activity);
		String result = alipay.pay(order.resObj.alipayRes);
		Message msg = new Message();
		// AlipayResultHandler acts only on this what value, so changing one requires changing the
		// other.
		msg.what = 268435456;
		msg.obj = result;
		outer.activity.handler.sendMessage(msg);
	}
}
