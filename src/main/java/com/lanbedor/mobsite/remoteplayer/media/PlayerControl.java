package com.lanbedor.mobsite.remoteplayer.media;

import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

/**
 * Player operations the remote commands call; VideoPlayerController documents what each does.
 */
public interface PlayerControl {

	void start();

	void seekToSeconds(int seconds);

	void setSource(String url, String title);

	void setMuted(boolean mute);

	void pause();

	void adjustVolume(int volumeStep);

	void stop();

	PlaybackInfo getPlaybackInfo();
}
