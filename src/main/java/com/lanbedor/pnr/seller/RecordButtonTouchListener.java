/*
 * Turns press-and-hold on the shoot button into messages for the activity's handler. A press
 * schedules message 2, which RecorderHandler treats as start, to arrive after 200 ms. A release or
 * cancel then either withdraws that pending start, when the hold lasted under 200 ms, or sends
 * message 3, the stop.
 */
package com.lanbedor.pnr.seller;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

final class RecordButtonTouchListener implements View.OnTouchListener{

	final RecorderActivity activity;

	RecordButtonTouchListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Message msg = Message.obtain();
		if (MotionEvent.ACTION_DOWN == event.getAction()) {
			activity.shootButton.setSelected(true);
			activity.startTime = System.currentTimeMillis();
			msg.what = 2;
			activity.handler.sendMessageDelayed(msg, 200);
		} else if (MotionEvent.ACTION_UP == event.getAction()) {
			activity.shootButton.setSelected(false);
			long interval = System.currentTimeMillis() - activity.startTime;
			// Example: a 150 ms tap removes the still-pending message 2, so no recording starts
			// and no stop is sent; a 3000 ms hold sends message 3.
			if (interval < 200) {
				activity.handler.removeMessages(2);
				return true;
			}
			msg.what = 3;
			activity.handler.sendMessage(msg);
		} else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
			activity.shootButton.setSelected(false);
			long interval = System.currentTimeMillis() - activity.startTime;
			if (interval < 200) {
				activity.handler.removeMessages(2);
				return true;
			}
			msg.what = 3;
			activity.handler.sendMessage(msg);
		}
		// Returning true for every action consumes ACTION_DOWN, which keeps the later UP and
		// CANCEL events coming to this listener.
		return true;
	}

}
