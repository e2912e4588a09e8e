/*
 * A Request holding one public, mutable int index, which starts at zero.
 */
package com.lanbedor.mobsite.fragments.callback;

public final class IndexHolder implements Request {
	public int index;
}
