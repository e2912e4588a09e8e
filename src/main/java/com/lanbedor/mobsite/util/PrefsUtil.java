/*
 * Reads and writes the "user_pref" shared preferences through one static instance and one shared
 * editor, and every put commits at once. Both are created when the class first loads, so
 * BaseApplication's context must exist by the first call. Missing keys read as false, an empty
 * string or 0.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbedor.mobsite.BaseApplication;

/**
 * 共享首选项工具类
 */
public final class PrefsUtil {

	/**
	 * sharedPreferences
	 */
	private static SharedPreferences prefs = BaseApplication.getAppContext()
			.getSharedPreferences(
					"user_pref",
					Context.MODE_PRIVATE);

	/**
	 * editor
	 */
	private static SharedPreferences.Editor editor = prefs.edit();

	public static void putInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putString(String key, String value) {
		// A null value removes the key, so getString afterwards returns "".
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public static String getString(String key) {
		return prefs.getString(key, "");
	}

	public static String getStringOrDefault(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public static int getInt(String key) {
		return prefs.getInt(key, 0);
	}

}
