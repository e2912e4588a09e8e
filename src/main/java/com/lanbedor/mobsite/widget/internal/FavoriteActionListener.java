package com.lanbedor.mobsite.widget.internal;

/**
 * Callbacks of an {@link AsyncCheckButton} request.
 */
public interface FavoriteActionListener {

	/** Called with the state the button takes after a request (answered or failed). */
	void onStateChanged(boolean checked);

	/** Called before a request; false stops it (for example when no user is logged in). */
	boolean checkLogin();

	/** The state after the request, read from the parsed response (null when it failed or could not be read). */
	boolean handleResponse(Object response);
}
