/*
 * Adjusts volume by volumeStep, then returns playback info. VideoPlayerController uses only the
 * sign: the default 100 raises one step, a negative value lowers one step, and zero only
 * refreshes. CommandRegistry sets volumeStep before returning it.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class VolumeCommand implements Command {
	private PlayerControl player;// 播放器实例
	int volumeStep;

	/**
	 * Creates new <tt>VolumeCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public VolumeCommand(PlayerControl videoPlayer) {
		player = null;
		volumeStep = -1;
		player = videoPlayer;
		volumeStep = 100;
	}

	@Override
	public final PlaybackInfo perform() {
		player.adjustVolume(volumeStep);
		return player.getPlaybackInfo();
	}

}
