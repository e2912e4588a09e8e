/*
 * Touch listener that returns true for every event, so the loading overlay consumes touches and
 * views beneath it get none.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener implements View.OnTouchListener {
    final BaseActivity baseActivity;

    BlockTouchListener(BaseActivity baseActivity) {
	this.baseActivity = baseActivity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
	return true;
    }

}
