/*
 * Starts playback from the video screen. It cancels the hide timer and shows the controls, play
 * button and loading indicator. When a video id is set, it then requests the playable URL
 * asynchronously, and the URL callback performs the play command.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.remoteplayer.iqiyi.IQiyiClient;
import com.lanbedor.mobsite.remoteplayer.iqiyi.UrlResponseHandler;
import com.lanbedor.sdk.common.util.StringUtils;

final class VideoPlayClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoPlayClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelHideTimer();
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        if (!activity.loadingIndicator.isRunning()) {
            activity.loadingIndicator.start();
        }
        // With an empty id only the loading display changes; no request is sent.
        if (!StringUtils.isEmpty(activity.videoId)) {
            IQiyiClient client = activity.iqiyiClient;
            String videoId = activity.videoId;
            VideoUrlCallback callback = new VideoUrlCallback(this);
            client.httpClient.get(BaseApplication.getAppContext(), videoId, new UrlResponseHandler(client, callback));
        }
    }
}
