/*
 * Touch listener that consumes every event, so touches stop at the no-network tip and never reach
 * views under it.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class NoNetworkBlockTouchListener implements View.OnTouchListener {
    final BaseActivity baseActivity;

    NoNetworkBlockTouchListener(BaseActivity baseActivity) {
	this.baseActivity = baseActivity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
	return true;
    }

}
