/*
 * Works as a click handler for the publish screen's dialog; the dialog is dismissed before finish
 * so its window does not outlive the activity.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 关闭对话框并结束当前页面
 */
final class PublishMsgCloseListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	final CommonDialog dialog;
	
	PublishMsgCloseListener(PublishMsgActivity activity,
			CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
