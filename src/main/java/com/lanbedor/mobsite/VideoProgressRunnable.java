/*
 * Shows a snapshot of the playback position. It cancels the hide timer, writes the formatted
 * current and total times, sets the seek bar to those values, reveals the controls, seek bar and
 * time rows, and sets the title.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoProgressRunnable implements Runnable {
    final VideoActivity activity;
    final int progress;
    final int duration;
    final String title;

    VideoProgressRunnable(VideoActivity activity, int progress, int duration, String title) {
        this.activity = activity;
        this.progress = progress;
        this.duration = duration;
        this.title = title;
    }

    @Override
    public final void run() {
        activity.cancelHideTimer();

        activity.currentTimeText.setText(VideoActivity.formatSeconds(progress));
        activity.totalTimeText.setText(VideoActivity.formatSeconds(duration));
        // The max is set before the progress, so the progress is not clamped to an older, smaller
        // maximum.
        activity.seekBar.setMax(duration);
        activity.seekBar.setProgress(progress);

        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.seekBarLayout.setVisibility(View.VISIBLE);
        activity.timeLayout.setVisibility(View.VISIBLE);

        activity.titleText.setText(title);
    }
}
