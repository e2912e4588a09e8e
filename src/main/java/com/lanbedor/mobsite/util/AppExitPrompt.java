/*
 * Single shared toaster that shows an exit prompt and, when onRepeatPress fires, finishes the
 * activity and exits; only the context from the first getInstance call is kept.
 */
package com.lanbedor.mobsite.util;

import android.app.Activity;
import android.content.Context;

import com.lanbedor.mobsite.BaseApplication;

public final class AppExitPrompt extends ThrottledToaster {
	private AppExitPrompt(Context context) {
		super(context);
	}

	private static AppExitPrompt instance;

	public static synchronized AppExitPrompt getInstance(Context context) {
		if (instance == null) {
			instance = new AppExitPrompt(context);
		}
		return instance;
	}

	@Override
	protected final void onRepeatPress() {
		((Activity) context).finish();
		System.exit(0);
		BaseApplication.getInstance().exitApp();
		instance = null;
	}

	@Override
	public final void showToast(int duration, String text) {
		super.showToast(duration,
				text == null || text.equals("") ? "再按一次退出" : text);
	}
}
