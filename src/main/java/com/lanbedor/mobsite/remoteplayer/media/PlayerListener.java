/*
 * Callbacks for each player state change, from preparing through playing, paused, completed,
 * stopped or failed.
 */
package com.lanbedor.mobsite.remoteplayer.media;

/**
 * Player state changes.
 */
public interface PlayerListener {

	void onStopped();

	void onPreparing();

	void onPlaying();

	void onPaused();

	void onCompleted();

	void onPlaybackError();
}
