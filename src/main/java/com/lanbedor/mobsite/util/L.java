/*
 * Logs at debug level, under the "network" tag, the class and method that called network; frame 1
 * of the trace is that caller.
 */
package com.lanbedor.mobsite.util;

import android.util.Log;

/**
 * 日志：标出一次网络请求的发起处
 */
public final class L {

	private L() {
	}

	public static void network() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		StackTraceElement element = trace.length > 1 ? trace[1] : trace[0];
		Log.d("network", element.getClassName() + "." + element.getMethodName());
	}
}
