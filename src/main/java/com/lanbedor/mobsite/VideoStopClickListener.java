/*
 * Performs the registry command for key 6 on the video activity and then finishes the activity, so
 * the command runs before the screen closes.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class VideoStopClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoStopClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerController controller = activity.playerController;
        activity.commandRegistry.getAction(6).perform();

        activity.finish();
    }
}
