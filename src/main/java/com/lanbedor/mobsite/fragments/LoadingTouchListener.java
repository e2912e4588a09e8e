/*
 * Consumes every touch on the loading overlay by returning true, so views beneath it get no
 * touches while it shows.
 */
package com.lanbedor.mobsite.fragments;

import android.view.MotionEvent;
import android.view.View;

final class LoadingTouchListener implements View.OnTouchListener {
    final BaseStatusFragment fragment;

    LoadingTouchListener(BaseStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
