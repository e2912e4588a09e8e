/*
 * Runnable that sets the background colour of VideoPlayActivity's video view to fully transparent,
 * with alpha 0.
 */
package com.lanbedor.pnr.seller;

final class VideoBackgroundResetTask implements Runnable {
    final VideoPlayActivity activity;
    
    VideoBackgroundResetTask(VideoPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.videoView.setBackgroundColor(0x00000000);
	}
}
