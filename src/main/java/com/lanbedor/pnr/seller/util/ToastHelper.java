package com.lanbedor.pnr.seller.util;

import android.content.Context;

/**
 * ToastUtil under the name the logistics detail callbacks use; without a duration the toast is short.
 */
public final class ToastHelper {

	private ToastHelper() {
	}

	public static void show(Context context, String text, int duration) {
		ToastUtil.show(context, text, duration);
	}

	public static void show(Context context, String text) {
		ToastUtil.show(context, text, 2000);
	}
}
