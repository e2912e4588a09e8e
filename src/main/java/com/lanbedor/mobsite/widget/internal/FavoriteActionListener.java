package com.lanbedor.mobsite.widget.internal;

/**
 * Callbacks of an {@link AsyncCheckButton} request.
 */
public interface FavoriteActionListener {

	/** Called with the new state after a successful request. */
	void onStateChanged(boolean checked);

	/** Called before a request; false stops it (for example when no user is logged in). */
	boolean checkLogin();

	/** Whether the parsed response (null when it could not be read) means success. */
	boolean handleResponse(Object response);
}
