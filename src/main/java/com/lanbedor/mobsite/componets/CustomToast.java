package com.lanbedor.mobsite.componets;

import android.content.Context;

/**
 * 与 {@link ToastUtil} 相同的 Toast
 */
public final class CustomToast {

	private CustomToast() {
	}

	public static void show(Context context, String msg, int duration) {
		ToastUtil.show(context, msg, duration);
	}
}
