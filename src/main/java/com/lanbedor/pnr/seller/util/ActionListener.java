package com.lanbedor.pnr.seller.util;

/**
 * Told when an ActivityHelper picker closes.
 */
public interface ActionListener {
	void onComplete();
}
