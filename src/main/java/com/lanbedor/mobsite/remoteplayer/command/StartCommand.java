/*
 * Starts or resumes playback on the wrapped player, then returns its playback info.
 * CommandRegistry stores it at code 1, and both lookup methods return it as is.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

/**
 * 开始
 */
public final class StartCommand implements Command {
	// 播放器实例
	private PlayerControl player;

	/**
	 * Creates new <tt>StartCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public StartCommand(PlayerControl videoPlayer) {
		player = null;
		player = videoPlayer;
	}

	@Override
	public final PlaybackInfo perform() {
		player.start();
		return player.getPlaybackInfo();
	}

}
