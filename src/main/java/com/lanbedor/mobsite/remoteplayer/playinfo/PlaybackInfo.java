package com.lanbedor.mobsite.remoteplayer.playinfo;

/**
 * Playback state reported to the remote side.
 */
public class PlaybackInfo {

	/** Volume in percent of the maximum. */
	public int index;

	/** Length in seconds. */
	public int length;

	/** Position in seconds. */
	public int offset;

	/** 1 preparing, 2 playing, 3 paused, 4 stopped. */
	public int state;

	public String title;

	public String url;
}
