/*
 * Click listener that looks up the command for key 5 with value 10 in the video activity's command
 * registry and performs it immediately.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoModeFiveTenClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoModeFiveTenClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerController controller = activity.playerController;
        activity.commandRegistry.getActionWithValue(5, 10).perform();
    }
}
