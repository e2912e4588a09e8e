/*
 * Thin wrapper over a LightProgressDialog: create builds it, and show, dismiss and isShowing pass
 * straight through to it.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;

/**
 * Loading dialog; shows a {@link LightProgressDialog}.
 */
public final class LoadingDialog {

	private final LightProgressDialog dialog;

	/**
	 * The private constructor makes create the only way to obtain an instance.
	 */
	private LoadingDialog(LightProgressDialog dialog) {
		this.dialog = dialog;
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(LightProgressDialog.create(context));
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}
}
