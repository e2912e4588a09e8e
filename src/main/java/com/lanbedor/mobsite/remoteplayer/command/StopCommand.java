package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class StopCommand implements Command {
	// 播放器实例
	private PlayerControl player;// 播放器实例

	/**
	 * Creates new <tt>StopCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public StopCommand(PlayerControl videoPlayer) {
		player = null;
		player = videoPlayer;
	}

	@Override
	public final PlaybackInfo perform() {
		// start is the call that stops and releases the player in VideoPlayerController.
		player.start();
		return player.getPlaybackInfo();
	}

}
