/*
 * Shows the play button again when the MediaPlayer reports completion, undoing the hide that
 * VideoCloseListener does on start.
 */
package com.lanbedor.pnr.seller;

import android.media.MediaPlayer;
import android.view.View;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;
    
    VideoCompletionListener(VideoPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.playButton.setVisibility(View.VISIBLE);
	}
}
