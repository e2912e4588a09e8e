/*
 * Click listener that fetches the command registered under key 1 in the video activity's command
 * registry and performs it on each click.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoModeOneClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoModeOneClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerController controller = activity.playerController;
        activity.commandRegistry.getAction(1).perform();
    }
}
