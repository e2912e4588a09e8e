package com.lanbedor.mobsite.util;

/**
 * 共享首选项：与 {@link PrefsUtil} 读写同一个首选项文件
 */
public final class PrefUtils {

	private PrefUtils() {
	}

	public static void putString(String key, String value) {
		PrefsUtil.putString(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		PrefsUtil.putBoolean(key, value);
	}

	public static String getString(String key) {
		return PrefsUtil.getString(key);
	}

	public static boolean getBoolean(String key) {
		return PrefsUtil.getBoolean(key);
	}
}
