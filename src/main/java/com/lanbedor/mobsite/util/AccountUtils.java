package com.lanbedor.mobsite.util;

/**
 * 账户状态，见 {@link AppUtils#isLoggedIn()}
 */
public final class AccountUtils {

	private AccountUtils() {
	}

	public static boolean isLoggedIn() {
		return AppUtils.isLoggedIn();
	}
}
