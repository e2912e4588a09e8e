/*
 * A callback that receives any Request subtype through a single handle method.
 */
package com.lanbedor.mobsite.fragments.callback;

public interface RequestHandler {
	void handle(Request requset);
}
