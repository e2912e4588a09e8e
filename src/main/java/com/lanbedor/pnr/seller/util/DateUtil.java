package com.lanbedor.pnr.seller.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text for list refresh headers, and dp to pixels.
 */
public final class DateUtil {

	private DateUtil() {
	}

	/** Now, as "yyyy-MM-dd HH:mm". */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
