/*
 * Returning true for every event means the view's own touch handling never runs.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截所有触摸事件
 */
final class PublishMsgTouchListener implements View.OnTouchListener {

	final PublishMsgActivity activity;
	
	PublishMsgTouchListener(PublishMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return true;
	}
}
