package com.lanbedor.mobsite.remoteplayer.media;

import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

/**
 * Player operations the remote commands call. The names are those of the commands' player;
 * VideoPlayerController documents what each does.
 */
public interface PlayerControl {

	void release();

	void seekToSeconds(int seconds);

	void setSource(String url, String title);

	void setMuted(boolean mute);

	void pause();

	void adjustVolume(int volumeStep);

	void stop();

	PlaybackInfo getPlaybackInfo();
}
