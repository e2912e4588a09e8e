package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class MuteCommand implements Command {
	private PlayerControl player;// 播放器实例
	private boolean muted;// 是否静音

	/**
	 * Creates new <tt>MuteCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 */
	public MuteCommand(PlayerControl videoPlayer) {
		player = null;
		muted = false;
		player = videoPlayer;
		muted = false;
	}

	@Override
	public final PlaybackInfo perform() {
		// muted is false on every path shown, so this unmutes.
		player.setMuted(muted);
		return player.getPlaybackInfo();
	}

}
