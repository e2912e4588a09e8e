/*
 * Cancels the hide timer, then shows the controls layout and play button and starts the loading
 * indicator.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShowControlsAnimRunnable implements Runnable {
    final VideoActivity activity;

    ShowControlsAnimRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cancelHideTimer();

        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        // The isRunning check keeps an indicator that is already running from being started again.
        if (!activity.loadingIndicator.isRunning()) {
            activity.loadingIndicator.start();
        }
    }
}
