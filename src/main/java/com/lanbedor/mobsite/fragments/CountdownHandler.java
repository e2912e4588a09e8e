/*
 * Runs the result page's once-a-second countdown. Each message with what 2 lowers the fragment's
 * countdown, rewrites the tip text and queues the next tick one second later. At zero it opens the
 * logistics order list instead.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	final FreightOrderResultFragment fragment;

	CountdownHandler(FreightOrderResultFragment freightOrderResultFragment) {
		this.fragment = freightOrderResultFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			if (fragment.countdown > 0) {
				fragment.countdown--;
				fragment.tipText.setText(fragment.countdown + "秒后自动跳转到 物流订单管理");
				// Each tick queues the next one, so the chain runs until the count reaches zero or
				// FreightOrderResultFragment removes the pending what-2 messages.
				fragment.countdownHandler.sendEmptyMessageDelayed(2, 1000L);
			} else {
				fragment.jumpToLogisticsOrders();
			}
			break;
		default:
			break;
		}
	}
}
