/*
 * Reads the player's current state without changing playback: perform only forwards to
 * getPlaybackInfo. CommandRegistry keeps one at index 7, and getAction returns it unchanged.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

/**
 * 用于远程获取播放器当前状态
 */
public final class GetStateCommand implements Command {
	private PlayerControl player;

	/**
	 * Creates new <tt>GetStateCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public GetStateCommand(PlayerControl videoPlayer) {
		player = null;
		this.player = videoPlayer;
	}

	@Override
	public final PlaybackInfo perform() {
		return player.getPlaybackInfo();
	}

}
