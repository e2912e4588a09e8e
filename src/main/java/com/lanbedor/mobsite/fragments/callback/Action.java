/*
 * A Request that can also act; callers run it through execute.
 */
package com.lanbedor.mobsite.fragments.callback;

public interface Action extends Request {
	void execute();
}
