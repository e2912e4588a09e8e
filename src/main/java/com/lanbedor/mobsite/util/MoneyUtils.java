/*
 * Wraps the AppUtils conversions with null and empty handling, so callers can pass Long, Integer
 * or String amounts and choose the text shown when there is none.
 */
package com.lanbedor.mobsite.util;

/**
 * 金额工具类：服务端金额以分为单位，界面以元显示（两位小数）。
 * 换算由 {@link AppUtils#centsToYuan(String)} 和 {@link AppUtils#yuanToCents(String)} 完成。
 */
public final class MoneyUtils {

	private MoneyUtils() {
	}

	/**
	 * 分 -> 元，如 1234 -> "12.34"；null 为 "0.00"
	 */
	public static String formatYuan(Long cents) {
		return AppUtils.centsToYuan(cents == null ? null : String.valueOf(cents));
	}

	/**
	 * 分 -> 元；金额为空时返回 defaultText
	 */
	public static String formatYuanOr(Long cents, String defaultText) {
		return cents == null ? defaultText : formatYuan(cents);
	}

	public static String formatYuanOr(Integer cents, String defaultText) {
		// Integer amounts are widened to Long and go through formatYuan.
		return cents == null ? defaultText : formatYuan(Long.valueOf(cents.longValue()));
	}

	public static String formatYuanOr(String cents, String defaultText) {
		// A blank string or the literal text "null" counts as missing and gives defaultText.
		return StringUtil.isEmpty(cents) || "null".equals(cents) ? defaultText : AppUtils.centsToYuan(cents);
	}

	/**
	 * 元（输入的字符串）-> 分（字符串），如 "12.3" -> "1230"；空串为 "0"
	 */
	public static String toCents(String yuan) {
		// The result of yuanToCents is turned into text with String.valueOf.
		return String.valueOf(AppUtils.yuanToCents(yuan));
	}
}
