/*
 * Shows toasts, mapping a duration in milliseconds onto the two Toast lengths. For example, 2000
 * gives a short toast and 3000 a long one, and the two-argument form passes 2000.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类：duration 为毫秒，3 秒及以上用长 Toast
 */
public final class ToastUtil {

	private ToastUtil() {
	}

	public static void show(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, String msg) {
		show(context, msg, 2000);
	}
}
