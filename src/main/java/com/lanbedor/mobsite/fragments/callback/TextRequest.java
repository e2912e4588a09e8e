/*
 * A Request wrapping one String that is set at construction, publicly mutable and possibly null.
 */
package com.lanbedor.mobsite.fragments.callback;

public final class TextRequest implements Request {
	public String text;

	/**
	 * Creates new <tt>TextRequest</tt> instance.
	 * 
	 */
	public TextRequest(String text) {
		this.text = text;
	}
}
