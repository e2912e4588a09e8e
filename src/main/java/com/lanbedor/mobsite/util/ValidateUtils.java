package com.lanbedor.mobsite.util;

/**
 * 输入校验：规则与 {@link StringUtil} 相同
 */
public final class ValidateUtils {

	private ValidateUtils() {
	}

	public static boolean isValidPassword(String password) {
		return StringUtil.isValidPassword(password);
	}
}
