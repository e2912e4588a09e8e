package com.lanbedor.mobsite.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：通过系统分享面板分享标题和链接。
 * 类型：1 商品，2 店铺，3 应用，4 网页（内容后附链接）。
 */
public class ShareHelper {

	private final Activity activity;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param type     分享类型
	 * @param title    标题
	 * @param content  分享的内容或链接
	 * @param extra    类型 4 为网页链接，其余为图片地址（纯文本分享不带图片）
	 */
	public void share(int type, String title, String content, String extra) {
		String text = content;
		if (type == 4 && extra != null) {
			text = content == null ? extra : content + " " + extra;
		}
		send(title, text);
	}

	/**
	 * 分享商品或店铺：标题和链接
	 */
	public void shareContent(int type, String title, String url, String imageUrl, String id) {
		send(title, title + " " + url);
	}

	private void send(String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
