package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class SetSourceAndPlayCommand implements Command {
	private PlayerControl player;
	// 播放文件路径
	public String url;
	// 播放文件标题
	public String title;

	/**
	 * Creates new <tt>SetSourceAndPlayCommand</tt> instance.
	 * 
	 * @param videoPlayer
	 * @param sourceUrl
	 * @param sourceTitle
	 */
	public SetSourceAndPlayCommand(PlayerControl videoPlayer, String sourceUrl, String sourceTitle) {
		// 播放器实例
		player = null;
		// 默认播放文件路径为空
		url = "";
		// 默认播放文件标题为空
		title = "";
		player = videoPlayer;
		url = sourceUrl;
		title = sourceTitle;
	}

	@Override
	public final PlaybackInfo perform() {
		// The source must be set before start. The registry's instance keeps an empty url and
		// title.
		player.setSource(url, title);
		player.start();
		return player.getPlaybackInfo();
	}

}
