/*
 * Click listener that looks up the command for key 2 with value 1 in the video activity's command
 * registry and performs it immediately.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoModeTwoOneClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoModeTwoOneClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerController controller = activity.playerController;
        activity.commandRegistry.getActionWithValue(2, 1).perform();
    }
}
