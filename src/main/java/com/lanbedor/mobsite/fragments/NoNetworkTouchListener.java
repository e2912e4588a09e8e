/*
 * Consumes every touch on the no-network overlay by returning true, so views beneath it receive no
 * touches.
 */
package com.lanbedor.mobsite.fragments;

import android.view.MotionEvent;
import android.view.View;

final class NoNetworkTouchListener implements View.OnTouchListener {
    final BaseStatusFragment fragment;

    NoNetworkTouchListener(BaseStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
