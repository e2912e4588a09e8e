package com.lanbedor.mobsite.remoteplayer.media.view;

/**
 * Told of each state change of a {@link VideoView}.
 */
public interface StateChangeListener {

	void onStateChanged(int state);
}
