/*
 * Click handler for the dialog's "放弃" (give up) button: it only dismisses the dialog and leaves
 * the selected order and all fragment state as they were.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class CancelClickListener implements View.OnClickListener {
	final MyOrderListFragment fragment;
	final CommonDialog dialog;

	CancelClickListener(MyOrderListFragment f, CommonDialog dialog) {
		this.fragment = f;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
