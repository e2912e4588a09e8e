/*
 * A command that does nothing and returns null; CommandRegistry hands it out for out-of-range and
 * blocked codes.
 */
package com.lanbedor.mobsite.remoteplayer.command;

import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class NullCommand implements Command {

	/**
	 * Creates new <tt>NullCommand</tt> instance.
	 * 
	 */
	public NullCommand() {
	}

	@Override
	public final PlaybackInfo perform() {
		return null;
	}

}
