package com.lanbedor.mobsite.util;

import android.content.Context;

/**
 * 再按一次退出，即 {@link AppExitPrompt}
 */
public final class ExitHelper {

	private ExitHelper() {
	}

	public static AppExitPrompt getInstance(Context context) {
		return AppExitPrompt.getInstance(context);
	}
}
