/*
 * Click handler that hides the play button and starts playback through startPlayback.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class VideoCloseListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    
    VideoCloseListener(VideoPlayActivity activity) {
	    super();
	    this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		activity.playButton.setVisibility(View.GONE);
		activity.startPlayback();
	}
}
