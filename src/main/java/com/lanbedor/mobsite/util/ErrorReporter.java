/*
 * Logs warnings tagged with the class, method and line that called into it, numbering each
 * reported error with one shared counter. The three report methods bump the count under the class
 * lock, and init and reset both set it back to zero. The log methods print only the caller at
 * info, debug or error level and do not count.
 */
package com.lanbedor.mobsite.util;

import android.util.Log;

/**
 * 错误上报：记录调用处（类、方法、行号），调用方不带参数
 */
public final class ErrorReporter {

	private static final String TAG = "ErrorReporter";

	private static int count;

	private ErrorReporter() {
	}

	private static String caller() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		// Frame 0 is caller itself and frame 1 the public method, so frame 2 is the code that
		// called report or log; a shorter trace falls back to its last frame.
		StackTraceElement element = trace.length > 2 ? trace[2] : trace[trace.length - 1];
		return element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber();
	}

	public static synchronized void init() {
		count = 0;
	}

	public static synchronized void reset() {
		count = 0;
	}

	public static synchronized void report() {
		// The count is shared by all three report methods, so a report followed by a
		// reportParseFailure logs #1 and then #2.
		count++;
		Log.w(TAG, "error #" + count + " at " + caller());
	}

	public static synchronized void reportErrorCode() {
		count++;
		Log.w(TAG, "error code #" + count + " at " + caller());
	}

	public static synchronized void reportParseFailure() {
		count++;
		Log.w(TAG, "parse failure #" + count + " at " + caller());
	}

	public static void log() {
		Log.i(TAG, caller());
	}

	public static void logDebug() {
		Log.d(TAG, caller());
	}

	public static void logError() {
		Log.e(TAG, caller());
	}
}
