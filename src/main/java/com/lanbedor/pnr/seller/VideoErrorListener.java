/*
 * On a playback error, shows a short toast and makes the play button visible again.
 */
package com.lanbedor.pnr.seller;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.lanbedor.pnr.seller.util.ToastUtil;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayActivity activity;
    
	VideoErrorListener(VideoPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		ToastUtil.show(activity, "视频文件无法播放", Toast.LENGTH_SHORT);
		activity.playButton.setVisibility(View.VISIBLE);
		// Returning false marks the error as unhandled, so MediaPlayer then calls the completion
		// listener, which shows the play button too.
		return false;
	}
}
