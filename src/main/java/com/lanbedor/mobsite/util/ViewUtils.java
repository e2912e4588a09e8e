/*
 * Static view helpers: one generates a fresh view id, the other shows a dialog asking whether to
 * discard an edit.
 */
package com.lanbedor.mobsite.util;

import android.app.Activity;
import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 视图工具
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * 生成一个不与 aapt 生成的 id 冲突的视图 id
	 */
	public static int nextId() {
		// View.generateViewId hands out ids from a range that aapt-generated resource ids do not
		// use.
		return View.generateViewId();
	}

	/**
	 * 询问是否放弃当前编辑：确定则关闭页面
	 */
	public static void showDiscardDialog(final Activity activity) {
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.setCenteredMessage("确定放弃当前编辑的内容吗？");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		// Only the left "确定" button gets a listener here; it closes the dialog and then the
		// activity.
		dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the dialog's window from outliving the activity
				// it belongs to.
				dialog.dismiss();
				activity.finish();
			}
		});
		dialog.show();
	}
}
