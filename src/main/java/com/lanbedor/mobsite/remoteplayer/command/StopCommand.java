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
		// stop also releases the player in VideoPlayerController.
		player.stop();
		return player.getPlaybackInfo();
	}

}
