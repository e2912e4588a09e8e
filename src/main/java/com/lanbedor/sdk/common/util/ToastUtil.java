package com.lanbedor.sdk.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * A warning stays a little longer than a plain message.
     */
    public static void showWarning(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }
}
