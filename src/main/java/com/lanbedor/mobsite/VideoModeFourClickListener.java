/*
 * Click listener that fetches the command registered under key 4 in the video activity's command
 * registry and performs it on each click.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoModeFourClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoModeFourClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerController controller = activity.playerController;
        activity.commandRegistry.getAction(4).perform();
    }
}
