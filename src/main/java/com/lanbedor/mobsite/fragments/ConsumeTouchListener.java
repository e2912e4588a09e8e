/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.lanbedor.mobsite.fragments;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	ConsumeTouchListener(OrderConfirmFragment pOrderConfirmFragment) {
		fragment = pOrderConfirmFragment;
	}

	final OrderConfirmFragment fragment;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
