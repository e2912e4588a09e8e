package com.lanbedor.mobsite.util;

/**
 * 金额显示：分 -> 元，见 {@link AppUtils#centsToYuan(String)}
 */
public final class AmountUtil {

	private AmountUtil() {
	}

	public static String formatAmount(String cents) {
		return AppUtils.centsToYuan(cents);
	}
}
