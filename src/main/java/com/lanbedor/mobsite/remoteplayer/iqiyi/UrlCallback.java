package com.lanbedor.mobsite.remoteplayer.iqiyi;

/**
 * Gets the playable URL resolved for a video, or null when it could not be resolved.
 */
public interface UrlCallback {

	void onUrlResolved(String url);
}
