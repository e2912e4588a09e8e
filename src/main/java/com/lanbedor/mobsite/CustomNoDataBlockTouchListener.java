package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class CustomNoDataBlockTouchListener implements View.OnTouchListener {
    final BaseActivity baseActivity;

    CustomNoDataBlockTouchListener(BaseActivity baseActivity) {
	this.baseActivity = baseActivity;
    }

    /**
     * Consumes all touches so taps do not reach views under the custom no-data overlay.
     */
    public final boolean onTouch(View view, MotionEvent event) {
	return true;
    }

}
