package com.lanbedor.mobsite.util;

/**
 * 时间工具，见 {@link DateUtils#formatElapsed(long, long)}
 */
public final class TimeUtil {

	private TimeUtil() {
	}

	public static String formatTimeSpan(long start, long end) {
		return DateUtils.formatElapsed(start, end);
	}
}
