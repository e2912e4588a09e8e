/*
 * A Request wrapping one int value that is set at construction and stays publicly mutable.
 */
package com.lanbedor.mobsite.fragments.callback;

public final class IntRequest implements Request {
	public int value;

	/**
	 * Creates new <tt>IntRequest</tt> instance.
	 * 
	 */
	public IntRequest(int value) {
		this.value = value;
	}

}
