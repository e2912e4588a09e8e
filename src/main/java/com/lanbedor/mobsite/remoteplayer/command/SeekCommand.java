/*
 * Seeks the player to position seconds, then reports playback info. position is package-visible so
 * that CommandRegistry can set it on its shared instance before returning it; it starts at 0.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class SeekCommand implements Command {
	// 播放器实例
	private PlayerControl player;// 播放器实例
	// 播放进度
	int position;

	/**
	 * Creates new <tt>SeekCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public SeekCommand(PlayerControl videoPlayer) {
		player = null;
		position = -1;
		player = videoPlayer;
		position = 0;
	}

	@Override
	public final PlaybackInfo perform() {
		player.seekToSeconds(position);
		return player.getPlaybackInfo();
	}

}
