/*
 * Pauses the wrapped player and then returns its playback info, read after the pause so the
 * reported state reflects it. Registry code 4.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

/**
 * 播放暂停
 */
public final class PauseCommand implements Command {
	// 播放器实例
	private PlayerControl player;

	/**
	 * Creates new <tt>PauseCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public PauseCommand(PlayerControl videoPlayer) {
		player = null;
		player = videoPlayer;
	}

	@Override
	public final PlaybackInfo perform() {
		player.pause();
		return player.getPlaybackInfo();
	}

}
