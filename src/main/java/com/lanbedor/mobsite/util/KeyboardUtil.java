/*
 * Hides the soft keyboard for an activity's focused view or for a given view, and sends
 * action-only broadcasts.
 */
package com.lanbedor.mobsite.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与应用内广播工具类
 */
public final class KeyboardUtil {

	private KeyboardUtil() {
	}

	/**
	 * 隐藏当前获得焦点的控件弹出的软键盘
	 */
	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With nothing focused there is no window token to hide, so the call does nothing.
		if (focus != null) {
			hideKeyboard(activity, focus);
		}
	}

	public static void hideKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			// Flag 0 hides the keyboard however it was shown.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 发送一个只带 action 的广播，如 "action_new_system_msg" 通知首页刷新未读消息
	 */
	public static void sendBroadcast(Context context, String action) {
		// The intent carries only the action, with no extras and no component.
		context.sendBroadcast(new Intent(action));
	}

	public static void handleAction(Context context, String action) {
		// Only forwards to sendBroadcast.
		sendBroadcast(context, action);
	}
}
