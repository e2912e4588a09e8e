/*
 * Button handler that only dismisses the dialog it was built with; the screen and any request are
 * left as they are.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogCloseListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	final CommonDialog dialog;

	DialogCloseListener(OrderDetailFragment fragment,
			CommonDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
