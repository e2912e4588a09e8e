package com.lanbedor.pnr.seller.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Seller toasts. The duration is in milliseconds as the callers give it: above 2000 ms the toast
 * stays long, otherwise short.
 */
public final class ToastUtil {

	private ToastUtil() {
	}

	public static void show(Context context, String text, int duration) {
		if (context == null || TextUtils.isEmpty(text)) {
			return;
		}
		Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
