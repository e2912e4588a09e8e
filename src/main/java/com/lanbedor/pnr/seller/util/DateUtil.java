/*
 * Converts dp to whole pixels with the display density.
 */
package com.lanbedor.pnr.seller.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public final class DateUtil {

	private DateUtil() {
	}

	public static int dpToPx(Context context, float dp) {
		// Adds 0.5 before truncating, which rounds: 120 dp at density 1.5 gives 180.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
