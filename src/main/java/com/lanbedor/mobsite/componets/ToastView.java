package com.lanbedor.mobsite.componets;

import android.content.Context;

/**
 * 与 {@link ToastUtil} 相同的 Toast
 */
public final class ToastView {

	private ToastView() {
	}

	public static void show(Context context, String msg) {
		ToastUtil.show(context, msg);
	}
}
