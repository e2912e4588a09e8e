/*
 * Confirm click handler that passes the dialog and BUTTON_POSITIVE to the builder's positive
 * listener, when one is set, and then dismisses. The listener therefore runs while the dialog is
 * still open.
 */
package com.lanbedor.mobsite.componets;

import android.content.DialogInterface;
import android.view.View;

/**
 * 警告对话框的确定按钮：先回调 positiveListener（如有），再关闭对话框
 */
public class WarningDialogClickListener implements View.OnClickListener {

	private final DialogBuilder builder;

	private final WarningDialog dialog;

	public WarningDialogClickListener(DialogBuilder builder, WarningDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (builder.positiveListener != null) {
			builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}
		dialog.dismiss();
	}
}
