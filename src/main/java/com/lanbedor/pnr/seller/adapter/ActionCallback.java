/*
 * Callback with one execute method taking no arguments and returning nothing.
 */
package com.lanbedor.pnr.seller.adapter;

public interface ActionCallback {
	public void execute();
}
