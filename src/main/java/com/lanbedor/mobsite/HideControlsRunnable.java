/*
 * Hides the video screen's top bar, then cancels the activity's hide timer.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class HideControlsRunnable implements Runnable {
    final VideoActivity activity;

    HideControlsRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.topBar.setVisibility(View.GONE);

        activity.cancelHideTimer();
    }
}
