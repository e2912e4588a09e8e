/*
 * Cancels the activity's hide timer, then makes the controls layout and both the top and bottom
 * bars visible.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShowControlsRunnable implements Runnable {
    final VideoActivity activity;

    ShowControlsRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cancelHideTimer();

        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.topBar.setVisibility(View.VISIBLE);
    }
}
