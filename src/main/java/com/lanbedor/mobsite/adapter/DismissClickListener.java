/*
 * Closes the given CommonDialog when the view carrying this listener is clicked.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 对话框取消按钮的事件类
 */
final class DismissClickListener implements
		View.OnClickListener {
	final ConsigneeAdapter owner;
	final CommonDialog dialog;

	DismissClickListener(final ConsigneeAdapter owner,
			final CommonDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		dialog.dismiss();
	}
}
