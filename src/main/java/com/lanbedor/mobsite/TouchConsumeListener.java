/*
 * Touch listener that returns true for every event. The view it is set on consumes all touches, so
 * neither its own click handling nor the views behind it receive them.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费触摸
 */
final class TouchConsumeListener implements View.OnTouchListener {
    final DrawbackAppealActivity activity;

    TouchConsumeListener(DrawbackAppealActivity drawbackAppealActivity) {
        super();
        activity = drawbackAppealActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
