/*
 * Hands the update's download URL to whichever app handles ACTION_VIEW for it. The outcome reaches
 * the caller's handler only when something goes wrong: an empty message with MSG_NO_URL when there
 * is no URL, or MSG_OPEN_FAILED when no app can open it. A successful hand-off sends nothing.
 */
package com.lanbedor.mobsite.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.lanbedor.mobsite.domain.VersionUpdate;

/**
 * 下载升级包：交给系统打开升级地址下载。
 * 结果通过 handler 通知：12 不能打开升级地址，13 没有升级地址。
 */
public class UpdateDownloader {

	public static final int MSG_OPEN_FAILED = 12;

	public static final int MSG_NO_URL = 13;

	private final Context context;

	private final VersionUpdate update;

	private final Handler handler;

	public UpdateDownloader(Context context, VersionUpdate update, Handler handler) {
		this.context = context;
		this.update = update;
		this.handler = handler;
	}

	public void startDownload() {
		String url = update.getUpUrl();
		// TextUtils.isEmpty is true for both null and "", so either sends MSG_NO_URL and no intent
		// is built.
		if (TextUtils.isEmpty(url)) {
			handler.sendEmptyMessage(MSG_NO_URL);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from a Context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, so the flag lets any context be passed in.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			handler.sendEmptyMessage(MSG_OPEN_FAILED);
		}
	}
}
