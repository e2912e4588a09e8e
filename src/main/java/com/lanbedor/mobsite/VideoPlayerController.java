/*
 * Holds a reference to the video activity and has no behaviour of its own.
 */
package com.lanbedor.mobsite;

final class VideoPlayerController {
    final VideoActivity activity;

    VideoPlayerController(VideoActivity activity) {
        this.activity = activity;
    }
}
