/*
 * Dismisses the dialog it was constructed with on any click, as DialogCloseListener does; nothing
 * else happens.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	final CommonDialog dialog;

	DialogDismissListener(OrderDetailFragment fragment,
			CommonDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
