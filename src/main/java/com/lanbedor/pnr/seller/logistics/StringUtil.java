package com.lanbedor.pnr.seller.logistics;

/**
 * String checks for the counts the seller centre caches.
 */
final class StringUtil {

	private StringUtil() {
	}

	/**
	 * True when the text holds at least one character.
	 */
	static boolean notEmptyAndNull(String text) {
		return text != null && text.length() > 0;
	}
}
