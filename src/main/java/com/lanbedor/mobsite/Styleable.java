package com.lanbedor.mobsite;

/**
 * Attribute arrays used by the seller views; the same arrays as {@link StyleableAttributes}.
 */
public final class Styleable {

	public static final int[] seller_HeaderBar = StyleableAttributes.seller_HeaderBar;

	private Styleable() {
	}
}
