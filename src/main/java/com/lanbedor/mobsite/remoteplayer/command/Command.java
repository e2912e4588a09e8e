/*
 * A remote-player command: perform acts on the player, then returns the resulting playback info or
 * null.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public interface Command {
	PlaybackInfo perform();
}
