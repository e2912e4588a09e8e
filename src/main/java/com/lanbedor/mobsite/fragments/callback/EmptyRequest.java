package com.lanbedor.mobsite.fragments.callback;

/**
 * A request with no data, used where only its type matters.
 */
public final class EmptyRequest implements Request {

	/**
	 * Creates new <tt>EmptyRequest</tt> instance.
	 * 
	 */
	public EmptyRequest() {
	}

}
